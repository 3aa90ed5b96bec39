/*
 * Error consumer that logs each throwable it receives at Timber debug level.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import timber.log.Timber

internal object DebugLogger : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        Timber.d(p1)
    }
}
