package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import player.LanguageTrack
import player.PlayerTracks
import player.IxdaDorPlayer
import pl.draribex.foapp.domain.model.player.PlayerLanguagesConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.PlayerAudioAndSubsLanguageSelector

/**
 * Selects audio and subtitle tracks by [PlayerAudioAndSubsLanguageSelector] for the given
 * languages config and reports the chosen languages to npaw.
 */
internal class OttPlaybackViewModelSetupIxdaDorPlayerClosure3x2(
    private val tracks: PlayerTracks,
    private val viewModel: OttPlaybackViewModel, private val player: IxdaDorPlayer
) : (PlayerLanguagesConfig) -> Unit {
    override fun invoke(playerLanguagesConfig: PlayerLanguagesConfig) {
        val (audioTrack, subtitleTrack) = PlayerAudioAndSubsLanguageSelector.select(
            playerLanguagesConfig,
            tracks.audioTracks(),
            tracks.subtitleTracks()
        )
        if (audioTrack != null) {
            val languageCode = if(audioTrack is LanguageTrack.Audio)
                audioTrack.audioLanguage()
            else null

            viewModel.npawDelegate?.reportAudioLanguage(languageCode)
            player.selectTrack(audioTrack)
        } else {
            viewModel.npawDelegate?.reportAudioLanguage(null)
        }

        if (subtitleTrack != null) {
            val languageCode = if(subtitleTrack is LanguageTrack.Subtitle)
                subtitleTrack.subtitleLanguage()
            else null

            viewModel.npawDelegate?.reportSubtitleLanguage(languageCode)
            player.selectTrack(subtitleTrack)
        } else {
            viewModel.npawDelegate?.reportSubtitleLanguage(null)
        }
    }
}
