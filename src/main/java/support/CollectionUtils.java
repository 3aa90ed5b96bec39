/*
 * Walks items in iteration order and returns at the first match, so later elements are never
 * tested. An empty iterable, or no match at all, gives defaultValue, which may be null.
 */
package support;

import java.util.function.Predicate;

// Helper of guarded files: the first element that matches, else the default.
public final class CollectionUtils {
    public static <T> T findFirst(Iterable<? extends T> items, Predicate<? super T> predicate, T defaultValue) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return defaultValue;
    }
}
