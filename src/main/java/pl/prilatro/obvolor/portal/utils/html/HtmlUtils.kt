/*
 * Inserts an anchor into an HTML string. If any index step fails, it logs the error and returns
 * the input unchanged.
 */
package pl.prilatro.obvolor.portal.utils.html

import timber.log.Timber

/**
 * Wraps the text right before the first closing tag in a link to [url].
 */
fun String.updateHtmlAboutUrl(url: String): String {
    var htmlResultString = this
    try {
        val lastIndexOfB = indexOf("</", 0, true)
        val html = substring(0, lastIndexOfB)
        var startIndex = -1
        for (i in (html.length - 1) downTo 0) {
            val c: Char = html[i]
            if (c == '>') {
                startIndex = i
                break
            }
        }
        // For "<b>Hi</b>", the closing tag is at 5 and the last '>' before it is at 2, so "Hi"
        // becomes the link text. With no '>', wrapping starts at 0. With no "</", the substring
        // call throws.
        startIndex++
        val text = substring(startIndex, lastIndexOfB)
        val aStart = substring(0, startIndex)
        val htmlUrl = "<a href=\"" + url + "\">" + text + "</a>"
        val aEnd = substring(lastIndexOfB, length)
        htmlResultString = aStart + htmlUrl + aEnd
    } catch (e: Exception) {
        Timber.e("Error at updateHtmlAboutUrl: $e")
    }
    return htmlResultString
}
