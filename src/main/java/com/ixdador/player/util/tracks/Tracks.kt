/*
 * Extension helpers that narrow Media3 track groups to a single media type by their group type.
 * They also filter or reorder the library's own track wrappers by their concrete kind.
 */
package com.ixdador.player.util.tracks

import androidx.media3.common.C
import androidx.media3.common.Tracks
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.PassiveTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.TrackInformation

internal fun List<Tracks.Group>.filterAudioTracks(): List<Tracks.Group> {
    return filter { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }
}

internal fun List<Tracks.Group>.filterVideoTracks(): List<Tracks.Group> {
    return filter { it.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO }
}

internal fun List<Tracks.Group>.filterTextTracks(): List<Tracks.Group> {
    return filter { it.mediaTrackGroup.type == C.TRACK_TYPE_TEXT }
}

/**
 * Keeps only PassiveTrack and ExoTrack elements, passive ones first, with each kind's order
 * unchanged; [Exo a, Passive b, Exo c] becomes [b, a, c], and any other Track subtype is dropped.
 */
internal fun <T: Track> List<T>.passiveTracksFirst(): List<T> {
    @Suppress("UNCHECKED_CAST")
    return (filterIsInstance<PassiveTrack>() + filterIsInstance<ExoTrack>()) as List<T>
}

internal fun List<TrackInformation>.filterExoTrack(): List<ExoTrack> {
    return filterIsInstance<ExoTrack>()
}
