/*
 * Single-method callback, usable as a lambda, given old and new positions in milliseconds plus an
 * int reason.
 */
package com.ixdador.player.lib.listener

fun interface OnPositionDiscontinuityListener {
    fun onPositionDiscontinuity(oldPositionMs: Long, newPositionMs: Long, reason: Int)
}
