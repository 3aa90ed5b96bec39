/*
 * Lookup helpers over text track lists that find a track by language, the selected track or the
 * NoneTrack entry.
 */
package com.ixdador.player.util.tracks

import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * Searches only the tracks kept by filterExoTrack and needs an exact language match.
 */
internal fun List<Track.Text>.findByLang(lang: String): ExoTrack? =
    filterExoTrack().find { (it.format.language == lang) }

internal fun List<Track.Text>.findSelectedTrack(): Track.Text? = find { it.isSelected }

internal fun Track.Text.isNoneTrack() = this is NoneTrack

/**
 * Returns the first NoneTrack in the list, or null if there is none.
 */
internal fun List<Track.Text>.findNoneTrack() =
    find { it.isNoneTrack() }
