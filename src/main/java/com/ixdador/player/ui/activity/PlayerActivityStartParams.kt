/*
 * Carries the media URI, Widevine DRM URI, autoplay flag and sound flag into the player activity
 * as a parcelable intent extra. The nested Builder collects optional values and fills any gaps
 * with defaults when build is called. Equality and hashing cover all four fields, while toString
 * prints only the two URIs.
 */
package com.ixdador.player.ui.activity

import android.net.Uri
import android.os.Parcelable
import java.util.Objects
import kotlinx.parcelize.Parcelize

@Parcelize
class PlayerActivityStartParams(
    val mediaUri: Uri,
    val widevineDrmUri: Uri,
    val autoPlay: Boolean,
    val soundEnabled: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other !is PlayerActivityStartParams) return false
        return mediaUri == other.mediaUri &&
                widevineDrmUri == other.widevineDrmUri &&
                autoPlay == other.autoPlay &&
                soundEnabled == other.soundEnabled
    }

    override fun hashCode(): Int {
        return Objects.hash(mediaUri, widevineDrmUri, autoPlay, soundEnabled)
    }

    override fun toString(): String {
        return "PlayerActivityStartParams(" +
                "mediaUri=$mediaUri, " +
                "wideVineDrmUri=$widevineDrmUri" +
                ")"
    }

    class Builder {
        var mediaUri: Uri? = null
        var widevineDrmUri: Uri? = null
        var autoPlay: Boolean? = null
        var soundEnabled: Boolean? = null

        /**
         * Unset URIs become Uri.EMPTY and unset flags become true, so an untouched builder yields
         * empty URIs with autoplay and sound both on.
         */
        fun build() = PlayerActivityStartParams(
            mediaUri = mediaUri ?: Uri.EMPTY,
            widevineDrmUri = widevineDrmUri ?: Uri.EMPTY,
            autoPlay = autoPlay ?: true,
            soundEnabled = soundEnabled ?: true
        )

        /**
         * Passing null clears an earlier value, which build then turns into Uri.EMPTY.
         */
        fun setWideVineDrmUri(wideVineDrmUri: Uri?): Builder {
            this.widevineDrmUri = wideVineDrmUri
            return this
        }

        fun setAutoPlay(autoPlay: Boolean): Builder {
            this.autoPlay = autoPlay
            return this
        }

        // Distinct JVM name avoids a clash with the generated mediaUri setter.
        @JvmName("setMediaUri_2")
        fun setMediaUri(mediaUri: Uri?): Builder {
            this.mediaUri = mediaUri
            return this
        }

        fun setSoundEnabled(soundEnabled: Boolean): Builder {
            this.soundEnabled = soundEnabled
            return this
        }
    }
}
