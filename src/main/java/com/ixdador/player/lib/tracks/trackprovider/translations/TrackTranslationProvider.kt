package com.ixdador.player.lib.tracks.trackprovider.translations

import androidx.media3.common.Format

/**
 * Provides user messages and translations for displayed tracks within the player UI.
 */
interface TrackTranslationProvider {

    /**
     * Returns a [String] which represents a [Format] supported by Exo.
     *
     * @param format The [Format] to translate by.
     */
    fun getExoTrackTranslation(format: Format): String

    /**
     * Returns a [String] which represents an "Auto" track.
     */
    fun getAutoTrackTranslation(): String

    /**
     * Returns a [String] which translates to None, or usually not selecting a track.
     */
    fun getNoneTrackTranslation(): String

    /**
     * Returns an [Array] of [String] of playback speeds to display.
     */
    fun getPlaybackSpeedsTranslation(): Array<String>
}
