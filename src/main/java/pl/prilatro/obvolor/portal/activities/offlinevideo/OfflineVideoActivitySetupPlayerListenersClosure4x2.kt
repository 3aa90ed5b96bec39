package pl.prilatro.obvolor.portal.activities.offlinevideo

import player.OfflinePlayer
import player.TrackSource
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.PlayerAudioAndSubsLanguageSelector

/**
 * Selects audio and subtitle tracks for the given language config and applies whichever
 * settings were found to the player.
 */
internal class OfflineVideoActivitySetupPlayerListenersClosure4x2(
    private val tracks: TrackSource,
    private val player: OfflinePlayer,
) : (PlayerLanguagesConfig) -> Unit {

    /**
     * Tracks are read from the source on every call, so the current lists are used.
     */
    override fun invoke(config: PlayerLanguagesConfig) {
        val tracksSettings = PlayerAudioAndSubsLanguageSelector.select(
            config,
            tracks.audioTracks(),
            tracks.subtitleTracks()
        )
        // The first element of the pair is applied before the second; a null element is skipped.
        tracksSettings.first?.let { player.applyTrackSettings(it) }
        tracksSettings.second?.let { player.applyTrackSettings(it) }
    }
}
