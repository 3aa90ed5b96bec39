/*
 * Wraps a player PlaybackError as a PlayerException whose type comes from its error code, keeping
 * the error as cause.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.error

import com.ixdador.player.lib.error.PlaybackError
import pl.draribex.foapp.domain.exception.PlayerException

class IxdaDorPlayerException(val playbackError: PlaybackError) : PlayerException(
    type = playbackError.errorCode.toAppExceptionType(),
    cause = playbackError
)
