/*
 * Narrows each group of a TrackGroupInformation to its Exo-backed tracks through filterExoTrack,
 * with one helper per group.
 */
package com.ixdador.player.util.tracks

import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation

internal fun TrackGroupInformation.filterExoTrackByAudio() = audioGroup.filterExoTrack()

internal fun TrackGroupInformation.filterExoTrackBySpeed() = speedGroup.filterExoTrack()

internal fun TrackGroupInformation.filterExoTrackByText() = textGroup.filterExoTrack()

internal fun TrackGroupInformation.filterExoTrackByVideo() = videoGroup.filterExoTrack()
