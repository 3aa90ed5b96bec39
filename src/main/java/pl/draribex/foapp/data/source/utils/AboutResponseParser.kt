/*
 * Rewrites root-relative href attributes in an HTML string into absolute links on one fixed https
 * host.
 */
package pl.draribex.foapp.data.source.utils

import java.util.regex.Pattern

object AboutResponseParser {

    /**
     * Group 2 must start with one slash and no second one, so href="/a" gains the host but
     * "//cdn/a" is left alone.
     */
    private val MISSING_WEB_URL_PATTERN = Pattern.compile("(href=\")(/[^/][^\"]*\")")
    private const val MISSING_WEB_URL_REPLACEMENT = "\$1https://tvservice.example\$2"

    fun parse(input: String): String {
        return MISSING_WEB_URL_PATTERN.matcher(input)
            .replaceAll(MISSING_WEB_URL_REPLACEMENT)
    }
}
