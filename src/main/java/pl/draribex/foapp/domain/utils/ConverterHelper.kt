/*
 * Picks the first usable candidate, or the default when there is none.
 */
package pl.draribex.foapp.domain.utils

object ConverterHelper {

    fun firstNotEmpty(vararg strings: String?, default: String = ""): String {
        for (string in strings) {
            if (!string.isNullOrEmpty()) {
                return string
            }
        }
        return default
    }

    /**
     * Any non-null value counts, zero included: (null, 0, 5) gives 0.
     */
    fun firstNotEmpty(vararg integers: Int?, default: Int = 0): Int {
        return integers.filterNotNull().firstOrNull() ?: default
    }
}
