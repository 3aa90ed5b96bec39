package pl.prilatro.obvolor.portal.utils.extensions

import lib.Range

/**
 * Any exception from intersect counts as no overlap, so disjoint ranges that make intersect throw
 * still yield true.
 */
fun <T : Comparable<*>> Range<T>.hasEmptyIntersection(other: Range<T>): Boolean {
    return runCatching { intersect(other).isEmpty() }.getOrDefault(true)
}
