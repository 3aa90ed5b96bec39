/*
 * Applies the preferred audio and subtitle languages to a player once a languages config arrives.
 * The selector picks at most one track from the audio group and one from the text group. Each
 * chosen track is set on the player, and its language is reported to the npaw delegate if there is
 * one.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.TrackGroupInformation
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.PlayerAudioAndSubsLanguageSelector

/**
 * Selects audio and subtitle tracks by [PlayerAudioAndSubsLanguageSelector] for the given
 * languages config and reports the chosen languages to npaw.
 */
internal class OttPlaybackViewModelSetupIxdaDorPlayerClosure3x2(
    private val tracks: TrackGroupInformation,
    private val viewModel: OttPlaybackViewModel, private val player: IxdaDorPlayer
) : (PlayerLanguagesConfig) -> Unit {
    override fun invoke(playerLanguagesConfig: PlayerLanguagesConfig) {
        val (audioTrack, subtitleTrack) = PlayerAudioAndSubsLanguageSelector.select(
            playerLanguagesConfig,
            tracks.audioGroup,
            tracks.textGroup
        )
        // A null pick leaves the player's audio track as it is and reports no language.
        if (audioTrack != null) {
            // Only an ExoTrack.Audio yields a language; any other track type is still set but
            // reported as null.
            val languageCode = if(audioTrack is ExoTrack.Audio)
                audioTrack.language
            else null

            viewModel.getNpawDelegate()?.reportAudioLanguage(languageCode)
            player.setTrack(audioTrack)
        } else {
            viewModel.getNpawDelegate()?.reportAudioLanguage(null)
        }

        // Same rule as for audio, with ExoTrack.Text as the type that carries a language.
        if (subtitleTrack != null) {
            val languageCode = if(subtitleTrack is ExoTrack.Text)
                subtitleTrack.language
            else null

            viewModel.getNpawDelegate()?.reportSubtitleLanguage(languageCode)
            player.setTrack(subtitleTrack)
        } else {
            viewModel.getNpawDelegate()?.reportSubtitleLanguage(null)
        }
    }
}
