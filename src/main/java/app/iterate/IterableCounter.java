package app.iterate;

/**
 * Delegates to CountHelper for an Iterable.
 */
public abstract class IterableCounter extends CounterBase {

    /**
     * Both arguments pass unchecked to CountHelper, including null or negative values.
     */
    public static int countItems(Iterable iterable, int countdown) {
        return CountHelper.countItems(iterable, countdown);
    }


}
