/*
 * Joins the non-empty values with a spaced middle dot, so "a", "", "b" gives "a · b".
 */
package pl.prilatro.obvolor.portal.utils

object DataFormatter {
    private const val SEPARATOR = " \u00B7 "

    @JvmStatic
    fun createMetadata(vararg values: String): String = values
        .filter { it.isNotEmpty() }
        .joinToString(separator = SEPARATOR)
}
