/*
 * Single-method callback, usable as a lambda, handed the current TrackGroupInformation.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation

fun interface OnTracksChangedListener {
    fun onTracksChanged(trackGroupInformation: TrackGroupInformation)
}
