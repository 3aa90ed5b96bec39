/*
 * Lookup helpers over audio track lists.
 */
package com.ixdador.player.util.tracks

import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * Only tracks kept by filterExoTrack are searched, the language must equal lang exactly, and the
 * first match wins.
 */
internal fun List<Track.Audio>.findByLang(lang: String): ExoTrack? =
    filterExoTrack().find { (it.format.language == lang) }

internal fun List<Track.Audio>.findSelectedTrack(): Track.Audio? = find { it.isSelected }
