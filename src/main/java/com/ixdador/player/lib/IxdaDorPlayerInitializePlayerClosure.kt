package com.ixdador.player.lib

import com.ixdador.player.lib.error.PlaybackError

/**
 * Forwards playback errors from the player to the IxdaDorPlayer error handling.
 */
internal class IxdaDorPlayerInitializePlayerClosure(
    private val receiver: IxdaDorPlayer
) : (PlaybackError) -> Unit {

    override fun invoke(playbackError: PlaybackError) {
        receiver.onPlaybackError(playbackError)
    }
}
