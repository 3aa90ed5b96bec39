/*
 * Treats disconnected ranges, for which Guava's intersection throws, as non-overlapping.
 */
package pl.prilatro.obvolor.portal.utils.extensions

import com.google.common.collect.Range

fun <T : Comparable<*>> Range<T>.hasEmptyIntersection(other: Range<T>): Boolean {
    return runCatching { intersection(other).isEmpty() }.getOrDefault(true)
}
