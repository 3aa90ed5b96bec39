/*
 * Contract turning Media3 tracks, the current track selection parameters and playback parameters
 * into one TrackGroupInformation, letting callers swap the default implementation.
 */
package com.ixdador.player.lib.tracks

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation

interface TrackGroupInformationProvider {
    fun getTrackGroupInformation(
        tracks: Tracks,
        trackSelectionParameters: TrackSelectionParameters,
        playbackParameters: PlaybackParameters
    ): TrackGroupInformation
}
