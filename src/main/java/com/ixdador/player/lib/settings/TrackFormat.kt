/*
 * Models the selectable video, audio and text tracks as a sealed hierarchy. Each subclass builds a
 * fallback id from its fields when none is given, and every instance carries a mutable selection
 * flag.
 */
package com.ixdador.player.lib.settings

import kotlin.jvm.JvmOverloads

sealed class TrackFormat(
    val id: String,
    val isSupported: Boolean,
) {
    sealed class VideoTrackFormat private constructor(
        id: String?,
        open val width: Int,
        open val height: Int,
        open val bitrate: Int,
        isSupported: Boolean,
    ) : TrackFormat(
        id = id ?: "v-${width}-${height}-${bitrate}",
        isSupported = isSupported,
    ) {
        /**
         * The adaptive choice has the fixed id "auto", width and height of -1 and a zero bitrate,
         * with the size caps kept separately in maxWidth and maxHeight.
         */
        class Auto(val maxWidth: Int, val maxHeight: Int) : VideoTrackFormat(
            id = "auto",
            width = -1,
            height = -1,
            bitrate = 0,
            isSupported = true,
        )

        class Regular @JvmOverloads constructor(
            id: String?,
            override val width: Int,
            override val height: Int,
            override val bitrate: Int,
            isSupported: Boolean = true,
        ) : VideoTrackFormat(
            id = id,
            width = width,
            height = height,
            bitrate = bitrate,
            isSupported = isSupported,
        )
    }

    class AudioTrackFormat @JvmOverloads constructor(
        id: String?,
        val language: String,
        val bitrate: Int,
        isSupported: Boolean = true,
    ) : TrackFormat(
        id = id ?: "a-$language-$bitrate",
        isSupported = isSupported,
    )

    sealed class TextTrackFormat private constructor(
        id: String?,
        open val language: String,
        isSupported: Boolean,
    ) : TrackFormat(
        id = id ?: "t-${language}",
        isSupported = isSupported,
    ) {
        class Disabled : TextTrackFormat(
            id = "",
            language = "",
            isSupported = true,
        )

        class Regular @JvmOverloads constructor(
            id: String?,
            override val language: String,
            isSupported: Boolean = true,
        ) : TextTrackFormat(
            id = id,
            language = language,
            isSupported = isSupported,
        )
    }

    /**
     * It is not a constructor parameter, so every new format starts unselected and callers set it
     * afterwards.
     */
    var isSelected: Boolean = false
}
