package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import timber.log.Timber

/**
 * Logs errors raised while setting up the player.
 */
internal object OttPlaybackViewModelSetupIxdaDorPlayerClosure3x1 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
