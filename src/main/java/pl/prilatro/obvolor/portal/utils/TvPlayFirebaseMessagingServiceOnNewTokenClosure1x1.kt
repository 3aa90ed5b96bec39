/*
 * Error handler that logs the given throwable through Timber at error level.
 */
package pl.prilatro.obvolor.portal.utils

import timber.log.Timber

internal object TvPlayFirebaseMessagingServiceOnNewTokenClosure1x1 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
