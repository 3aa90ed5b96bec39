package com.ixdador.player.lib.tracks.tracktype

// Numeric player track type for this track: 2 video, 3 text, 1 audio, 10001 speed.
internal val TrackInformation.cType: Int
    get() {
        // The when is exhaustive over the sealed kinds, so adding a kind forces a mapping here.
        return when (this) {
            is Track.Video -> 2
            is Track.Text -> 3
            is Track.Audio -> 1
            is Track.Speed -> 10001
        }
    }
