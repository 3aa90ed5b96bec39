/*
 * Error callback that logs any Throwable it receives through Timber at error level.
 */
package pl.draribex.foapp.view.mobile.gui

import timber.log.Timber

internal object BaseActivityApplicationOpenEventClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
