/*
 * Error callback that logs each received Throwable through Timber at error level, nothing more.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import timber.log.Timber

internal object LoginV2ViewModelLoadPartnersClosure : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
