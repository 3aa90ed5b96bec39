/*
 * Single-method callback, usable as a lambda, taking one Long value.
 */
package com.ixdador.player.lib.listener

fun interface OnDashManifestProcessedListener {
    fun onDashManifestProcessed(value: Long)
}
