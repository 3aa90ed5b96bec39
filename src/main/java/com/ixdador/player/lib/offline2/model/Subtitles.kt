/*
 * Pairs a subtitle language with its URI string; as a data class it compares both fields for
 * equality.
 */
package com.ixdador.player.lib.offline2.model

data class Subtitles(val language: String, val uri: String)
