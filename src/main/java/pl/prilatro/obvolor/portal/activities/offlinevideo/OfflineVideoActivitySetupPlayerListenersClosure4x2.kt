package pl.prilatro.obvolor.portal.activities.offlinevideo

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.PlayerAudioAndSubsLanguageSelector

/**
 * Selects audio and subtitle tracks for the given language config and applies whichever
 * settings were found to the player.
 */
internal class OfflineVideoActivitySetupPlayerListenersClosure4x2(
    private val tracks: TrackGroupInformation,
    private val player: IxdaDorPlayer,
) : (PlayerLanguagesConfig) -> Unit {

    /**
     * Tracks are read from the source on every call, so the current lists are used.
     */
    override fun invoke(config: PlayerLanguagesConfig) {
        val tracksSettings = PlayerAudioAndSubsLanguageSelector.select(
            config,
            tracks.audioGroup,
            tracks.textGroup
        )
        // The first element of the pair is applied before the second; a null element is skipped.
        tracksSettings.first?.let { player.setTrack(it) }
        tracksSettings.second?.let { player.setTrack(it) }
    }
}
