/*
 * Offers an integer-keyed object map and a class lookup that always fails.
 */
package loader;

import java.util.HashMap;
import java.util.Map;

// Guard helper (the guard code of the files that import it calls it). Plain code: it holds no class
// table and decodes nothing; the lookups it is asked for are not carried in this build.
public final class ReflectionCache {
    /**
     * Starts empty and is not filled here; a plain HashMap, so cross-thread use needs outside
     * locking.
     */
    public static final Map<Integer, Object> members = new HashMap<>();
    /**
     * Throws UnsupportedOperationException for every argument.
     */
    public static Object loadClass(char key, int length, int offset) {
        throw new UnsupportedOperationException("no class table in this build");
    }
}
