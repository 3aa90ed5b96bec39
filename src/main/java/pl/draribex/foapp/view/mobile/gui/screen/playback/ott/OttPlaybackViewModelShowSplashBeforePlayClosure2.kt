package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import timber.log.Timber

/**
 * Logs errors raised while showing the splash before playback.
 */
internal object OttPlaybackViewModelShowSplashBeforePlayClosure2 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
