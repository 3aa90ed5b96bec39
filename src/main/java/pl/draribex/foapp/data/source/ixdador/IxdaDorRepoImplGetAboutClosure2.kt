/*
 * Passes raw response text to the injected AboutResponseParser and returns the string it produces.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.utils.AboutResponseParser

internal class IxdaDorRepoImplGetAboutClosure2(private val parser: AboutResponseParser) : (String) -> String {
    override fun invoke(text: String): String = parser.parse(text)
}
