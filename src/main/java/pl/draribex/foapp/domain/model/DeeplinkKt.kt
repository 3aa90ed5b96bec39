/*
 * Adds a Regex.contains that is true only when the whole input matches.
 */
@file:JvmName("DeeplinkKt")

package pl.draribex.foapp.domain.model

import kotlin.text.Regex

fun Regex.contains(input: CharSequence): Boolean {
    return this.matches(input)
}
