/*
 * String helpers that complete protocol-relative URLs with https and give base URLs a trailing
 * slash.
 */
package pl.draribex.foapp.data.source.utils

fun String.addHttpsSchemeIfNeeded(): String {
    if (startsWith("//")) {
        return "https:$this"
    }
    return this
}

fun String.addEndSlashToBaseUrl(): String {
    if (!endsWith('/')) {
        return "$this/"
    }
    return this
}
