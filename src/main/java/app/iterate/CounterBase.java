package app.iterate;

/**
 * The base of the counters.
 */
public abstract class CounterBase {
}
