/*
 * Logs any throwable passed to it as an error through Timber, and does nothing else.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo

import timber.log.Timber

internal object OfflineVideoActivitySetupPlayerListenersClosure4x1 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
