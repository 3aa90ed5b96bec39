/*
 * Abstract multimap adding nothing to BaseMultiMap beyond its own type.
 */
package o;

abstract class MultiMap<K, V> extends BaseMultiMap<K, V> {
}
