/*
 * Error handler that only logs the throwable through Timber; one stateless instance is shared.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import timber.log.Timber

internal object OttPlaybackViewModelLoadNextProgrammeClosure2 : Function1<@ParameterName(name = "error")
Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
