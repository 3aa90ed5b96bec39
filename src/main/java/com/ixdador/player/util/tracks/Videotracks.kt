/*
 * Lookups over video track lists, where language and bitrate come from the Media3-backed ExoTrack
 * subset only.
 */
package com.ixdador.player.util.tracks

import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * Returns the first ExoTrack whose format language equals lang exactly. Passive tracks never
 * match, and null means no match.
 */
internal fun List<Track.Video>.findByLang(lang: String): ExoTrack? {
    return this.filterExoTrack().find { it.format.language == lang }
}

internal fun List<Track.Video>.findSelectedTrack(): Track.Video? {
    return this.find { it.isSelected }
}

@UnstableApi
internal fun List<Track.Video>.mapToBitrate(): List<Int> {
    // Non-Exo tracks are filtered out first, so they add no entries to the bitrate list.
    return this.filterExoTrack().mapToBitrate()
}
