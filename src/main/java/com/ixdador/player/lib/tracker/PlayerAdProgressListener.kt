/*
 * Functional callback receiving a playback position and a buffered position together.
 */
package com.ixdador.player.lib.tracker

fun interface PlayerAdProgressListener {
    fun onProgress(position: Long, bufferedPosition: Long)
}
