/*
 * Single-method callback, usable as a lambda, taking the new play-when-ready flag.
 */
package com.ixdador.player.lib.listener

fun interface OnPlayWhenReadyChangedListener {
    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
}
