package app.iterate;

import java.util.Iterator;

public final class CountHelper {

    /**
     * Counts the items, stopping once countdown items are counted; a negative countdown counts
     * all of them, and a null iterable counts 0.
     */
    public static int countItems(Iterable iterable, int countdown) {
        if (iterable == null)
            return 0;

        int count = 0;
        for (Iterator it = iterable.iterator(); (countdown < 0 || count < countdown) && it.hasNext(); it.next())
            count++;
        return count;
    }
}
