/*
 * Holds the query and cast helpers for tracks. The list helpers read each ExoTrack's format for
 * its bitrate, its language or a language match. The Track extensions pair an is-check with a safe
 * cast for each concrete track kind, so callers test with isX and then cast with asX, which
 * returns null on a mismatch.
 */
package com.ixdador.player.util.tracks

import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.TrackInformation

@UnstableApi
internal fun List<ExoTrack>.mapToBitrate() = map {
    it.format.bitrate
}

/**
 * Tracks with no language are dropped, and repeated languages are kept.
 */
internal fun List<ExoTrack>.mapNotNullByLang() = mapNotNull {
    it.format.language
}

/**
 * The match is exact and case-sensitive, and the first match is returned.
 */
internal fun List<ExoTrack>.findByLang(lang: String): ExoTrack? = find { (it.format.language == lang) }

internal fun Track.asExoTrack(): ExoTrack? = this as? ExoTrack

internal fun Track.isExoTrack(): Boolean = this is ExoTrack

@UnstableApi
internal fun Track.asVideoExoTrack(): ExoTrack.Video? = this as? ExoTrack.Video

@UnstableApi
internal fun Track.isVideoExoTrack(): Boolean = this is ExoTrack.Video

internal fun Track.asAudioExoTrack(): ExoTrack.Audio? = this as? ExoTrack.Audio

internal fun Track.isAudioExoTrack(): Boolean = this is ExoTrack.Audio

internal fun Track.asTextExoTrack(): ExoTrack.Text? = this as? ExoTrack.Text

internal fun Track.isTextExoTrack(): Boolean = this is ExoTrack.Text

internal fun Track.asSpeedTrack(): TrackInformation.Speed? = this as? TrackInformation.Speed

internal fun Track.isSpeedTrack(): Boolean = this is TrackInformation.Speed

internal fun Track.asNoneTrack(): NoneTrack? = this as? NoneTrack

internal fun Track.isNoneTrack(): Boolean = this is NoneTrack

internal fun Track.asVideoAutoTrack(): AutoTrack.Video? = this as? AutoTrack.Video

internal fun Track.isVideoAutoTrack(): Boolean = this is AutoTrack.Video
