/*
 * Error consumer that logs each throwable it receives at Timber error level.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import timber.log.Timber

internal object OttPlaybackFragmentOnViewCreatedClosure8 : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
