/*
 * Checks countItems on a three-item list: a countdown of 2 stops early, 5 and -1 both reach the
 * end, and a null iterable counts zero.
 */
package app.iterate;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IterableCounterTest {

    @Test
    public void countsUpToTheCountdownOrTheEnd() {
        List<String> items = Arrays.asList("a", "b", "c");
        assertEquals(2, IterableCounter.countItems(items, 2));
        assertEquals(3, IterableCounter.countItems(items, 5));
        assertEquals(3, IterableCounter.countItems(items, -1));
        assertEquals(0, IterableCounter.countItems(null, 5));
    }
}
