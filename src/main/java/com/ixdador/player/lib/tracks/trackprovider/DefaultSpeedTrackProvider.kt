/*
 * Builds the fixed menu of playback speeds, pairing each translated label with a speed. The entry
 * whose speed equals the player's current speed is marked selected.
 */
package com.ixdador.player.lib.tracks.trackprovider

import android.content.res.Resources
import androidx.media3.common.PlaybackParameters
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationLocator
import com.ixdador.player.lib.tracks.trackprovider.translations.TrackTranslationProvider
import com.ixdador.player.lib.tracks.tracktype.TrackInformation

open class DefaultSpeedTrackProvider(resources: Resources) : TrackProvider.Speed {
    @JvmField
    val trackTranslationProvider: TrackTranslationProvider = TrackTranslationLocator.provideTrackTranslationProvider(resources)

    /**
     * Labels are matched to speeds by position, and zip stops at the shorter list: if there are
     * only five translations, the 1.5f and 2f speeds are dropped.
     */
    @Suppress("MagicNumber")
    override fun getSpeedTracks(playbackParameters: PlaybackParameters): List<TrackInformation.Speed> = createSpeedTracks(
        activeSpeed = playbackParameters.speed,
        trackTranslationProvider.getPlaybackSpeedsTranslation().toList(),
        listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    )

    /**
     * Selection uses exact float equality: an active speed of 1.5f selects index 5, while a speed
     * such as 1.1f leaves no entry selected.
     */
    fun createSpeedTracks(
        activeSpeed: Float,
        speedTranslations: Collection<String>,
        possibleSpeeds: Collection<Float>
    ) = speedTranslations.zip(possibleSpeeds)
        .mapIndexed { index, (translation, speed) ->
            TrackInformation.Speed(
                trackIndex = index,
                isSelected = speed == activeSpeed,
                isSupported = true,
                speed = speed,
                label = translation
            )
        }
}
