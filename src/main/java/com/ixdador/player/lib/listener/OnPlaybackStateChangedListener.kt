/*
 * Single-method callback, usable as a lambda, handed the new Player.State value.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.Player

fun interface OnPlaybackStateChangedListener {
    fun onPlaybackStateChanged(state: Player.State)
}
