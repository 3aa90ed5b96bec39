/*
 * Each call returns a fresh, mutable, empty ArrayList typed by the caller.
 */
package guard;

import java.util.ArrayList;
import java.util.List;

// Helper of guarded files: a new empty list.
public final class ListFactory {
    public static <T> List<T> newList() {
        return new ArrayList<>();
    }
}
