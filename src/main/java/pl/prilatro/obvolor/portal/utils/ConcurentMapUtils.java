/*
 * Merges a value into a ConcurrentMap using only atomic get, replace, remove and putIfAbsent,
 * retrying when another thread changes the entry in between. An absent key gets value, a present
 * key gets the remapped value, and a null result removes the entry. An exception from the
 * remapping function counts as null, so the entry is removed.
 */
package pl.prilatro.obvolor.portal.utils;

import io.reactivex.functions.BiFunction;

import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

public abstract class ConcurentMapUtils {
    public static <K, V> V merge(ConcurrentMap<K, V> map, K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Objects.requireNonNull(value);
        retry:
        while (true) {
            V v = map.get(key);
            do {
                if (v != null) {
                    V newValue;
                    try {
                        newValue = remappingFunction.apply(v, value);
                    } catch (Exception e) {
                        newValue = null;
                    }

                    if (newValue != null) {
                        // Replaces only if the entry still holds v; otherwise the outer loop reads
                        // it again.
                        if (map.replace(key, v, newValue))
                            return newValue;
                    } else if (map.remove(key, v))
                        return null;

                    continue retry;
                }

                // If another thread inserted first, putIfAbsent returns that value and the inner
                // loop remaps it.
                if ((v = map.putIfAbsent(key, value)) == null)
                    return value;
            } while (v != null);
        }
    }
}
