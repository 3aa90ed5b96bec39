/*
 * Logs a logout failure through Timber at error level and consumes the throwable without
 * rethrowing it.
 */
package pl.draribex.foapp.data.source.ixdador

import timber.log.Timber

internal object IxdaDorRepoImplLogoutUserClosure3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error during logout")
    }
}
