/*
 * Converts milliseconds to whole seconds and formats seconds as h:mm:ss, e.g. 3725 gives 1:02:05.
 */
package com.ixdador.player.ui.util

fun Long.parseMsToSec() = this / 1000

fun Long.parseToTimeFormat(): String {
    val sec = this % 60
    val min = this / 60 % 60
    val hours = this / (60 * 60)
    return String.format("%d:%02d:%02d", hours, min, sec)
}
