/*
 * Callback that receives a list of track formats once they change.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.settings.TrackFormat

interface OnTrackFormatChangedListener {

    fun onTrackFormatChanged(trackFormats: List<TrackFormat>)
}
