package pl.prilatro.obvolor.portal.activities.offlinevideo

import timber.log.Timber

/**
 * Logs failures of the application-open event via Timber.
 */
internal object OfflineVideoActivityApplicationOpenEventClosure2 : (Throwable) -> Unit {

    /**
     * Only logs the error; the throwable is not rethrown, so the failure stops here.
     */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
