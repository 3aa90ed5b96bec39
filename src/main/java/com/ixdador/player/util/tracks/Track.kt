/*
 * Picks the label to display for a track by testing its concrete kind and reading that kind's
 * label, and returns null for any kind not listed.
 */
package com.ixdador.player.util.tracks

import androidx.media3.common.util.UnstableApi
import com.ixdador.player.lib.tracks.tracktype.Track

@UnstableApi
internal fun Track.getLabelToDisplay(): String? = when {
    // Each branch casts to the type it just tested, so the safe call only satisfies the nullable
    // cast, and the first branch that matches wins.
    isVideoExoTrack() -> {
        val video = asVideoExoTrack()
        video?.label
    }
    isAudioExoTrack() -> {
        val audio = asAudioExoTrack()
        audio?.label
    }
    isTextExoTrack() -> {
        val text = asTextExoTrack()
        text?.label
    }
    isSpeedTrack() -> {
        val speed = asSpeedTrack()
        speed?.label
    }
    isNoneTrack() -> {
        val none = asNoneTrack()
        none?.label
    }
    isVideoAutoTrack() -> {
        val video = asVideoAutoTrack()
        video?.label
    }
    else -> null
}
