/*
 * Contract for reporting one playback session to NPAW analytics: start a session with the player
 * and item, report live programme changes and audio or subtitle language switches while it runs,
 * then release it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw

import androidx.media3.exoplayer.ExoPlayer
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData

interface NpawVideoDelegate {

    fun startNpawVideoSession(
        player: ExoPlayer,
        mediaItem: MediaDescriptionItem,
        ottData: OttPlaybackData
    )

    fun reportLiveProgrammeChange(programme: Programme)

    fun reportAudioLanguage(language: String?)

    fun reportSubtitleLanguage(language: String?)

    fun releaseNpawVideoSession()
}
