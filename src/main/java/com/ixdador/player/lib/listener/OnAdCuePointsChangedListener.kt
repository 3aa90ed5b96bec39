/*
 * Single-method callback, usable as a lambda, handed the updated ad cue point list.
 */
package com.ixdador.player.lib.listener

fun interface OnAdCuePointsChangedListener {
    fun onAdCuePointsUpdated(adCuePoints: List<Int>)
}
