/*
 * Single-method callback, usable as a lambda, handed a PlaybackError with its code and fatality.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.error.PlaybackError

fun interface OnPlaybackErrorListener {
    fun onPlaybackError(playbackError: PlaybackError)
}
