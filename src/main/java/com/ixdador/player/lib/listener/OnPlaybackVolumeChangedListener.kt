/*
 * Single-method callback, usable as a lambda, handed the playback volume as a Float.
 */
package com.ixdador.player.lib.listener

fun interface OnPlaybackVolumeChangedListener {
    fun onPlaybackVolumeChanged(volume: Float)
}
