package com.ixdador.player.lib.offline2.downloadhelper.model

sealed class DownloadableTrack(open val id: String, open val label: String?, open val type: Type) {

    data class InStreamTrackData(
        val exoGroupIndex: Int,
        val exoTrackIndex: Int,
        val exoRendererIndex: Int
    )

    enum class Type {
        VIDEO,
        AUDIO,
        TEXT,
        TEXT_EXTERNAL;

        /**
         * TEXT_EXTERNAL has no number here, so it is never produced by fromExoType.
         */
        companion object {
            // Values follow the player's track type constants: 1 audio, 2 video, 3 text
            fun fromExoType(value: Int): Type? = when (value) {
                1 -> AUDIO
                2 -> VIDEO
                3 -> TEXT
                else -> null
            }
        }
    }
}
