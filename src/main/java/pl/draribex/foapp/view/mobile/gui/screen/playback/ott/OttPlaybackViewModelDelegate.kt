/*
 * Handles player errors for the OTT playback view model and acts only on non-fatal ones; fatal
 * errors are ignored here. A non-fatal error that matches the lost-connection case records a lost
 * connection through the view model's use case and posts the error to its error live data. Any
 * other non-fatal error is only stored as the last code.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import player.PlayerError
import player.PlayerErrorCode
import player.IxdaDorPlayer
import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.view.mobile.gui.screen.playback.error.IxdaDorPlayerException

class OttPlaybackViewModelDelegate(
    private val viewModel: OttPlaybackViewModel
) {

    /**
     * Set only for non-fatal errors that were not reported; reporting an error leaves it
     * unchanged.
     */
    private var lastNonFatalErrorCode: PlayerErrorCode? = null

    fun onPlayerError(playerState: IxdaDorPlayer, playerError: PlayerError) {
        if (playerError.isNonFatal()) {
            // An HTTP error, or a generic error right after one, is reported as a lost connection
            val isPlaylistLoadError =
                playerError.errorCode() == PlayerErrorCode.HTTP_ERROR
            val isPreviousErrorACurrentNone =
                lastNonFatalErrorCode == PlayerErrorCode.HTTP_ERROR
                        && playerError.errorCode() == PlayerErrorCode.GENERIC_PLAYER_ERROR
            if (!isPlaylistLoadError && !isPreviousErrorACurrentNone) {
                lastNonFatalErrorCode = playerError.errorCode()
            } else {
                // Skipped when no playback data is loaded, but the error is still posted below; a
                // missing position is sent as 0.
                viewModel.playbackData?.let { playbackData ->
                    viewModel.setPlayerLostConnectionUseCase(
                        LostConnectionData(
                            playbackData.item.id,
                            playbackData.item.type,
                            playbackData.mediaSourceType,
                            playbackData.videoType,
                            playerState.currentPosition() ?: 0L,
                            true
                        )
                    )
                }
                viewModel.errorLiveData.postValue(
                    IxdaDorPlayerException(playerError)
                )
            }
        }
    }
}
