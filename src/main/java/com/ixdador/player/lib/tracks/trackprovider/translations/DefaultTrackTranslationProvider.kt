/*
 * Builds track labels from Android resources. Format names come from Media3's
 * DefaultTrackNameProvider, except formats with an undetermined language, which get an "original
 * track" label. The auto, none and speed labels are fixed resource lookups.
 */
package com.ixdador.player.lib.tracks.trackprovider.translations

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.TrackNameProvider
import com.ixdador.player.lib.R

/**
 * Implements [TrackTranslationProvider], which provides user messages and translations for displayed text within the player UI.
 */
internal class DefaultTrackTranslationProvider(val resources: Resources) : TrackTranslationProvider {

    /**
     * Built once per instance from the same resources, so the names it gives follow those
     * resources' locale.
     */
    @UnstableApi
    private val trackNameProvider: TrackNameProvider = DefaultTrackNameProvider(resources)

    @UnstableApi
    override fun getExoTrackTranslation(format: Format): String =
        if (format.language == "und") {
            resources.getString(R.string.player_settings_original_track)
        } else {
            trackNameProvider.getTrackName(format)
        }

    override fun getAutoTrackTranslation(): String =
        resources.getString(R.string.settings_autoAdaptiveLabel)

    /**
     * One shared label serves as "none" for every track kind.
     */
    override fun getNoneTrackTranslation(): String =
        resources.getString(R.string.settings_disabledSubtitlesLabel)

    /**
     * This array is read from the Media3 UI library's resources, not this module's.
     */
    override fun getPlaybackSpeedsTranslation(): Array<String> =
        resources.getStringArray(androidx.media3.ui.R.array.exo_controls_playback_speeds)
}
