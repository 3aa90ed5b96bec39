/*
 * Declares top-level defaults for the launcher language and the supported-language list.
 */
package pl.draribex.foapp.data.source.ixdador

const val DEFAULT_LAUNCHER_LANGUAGE = ""
val DEFAULT_SUPPORTED_LANGUAGES = listOf("", "", "", "", "")
