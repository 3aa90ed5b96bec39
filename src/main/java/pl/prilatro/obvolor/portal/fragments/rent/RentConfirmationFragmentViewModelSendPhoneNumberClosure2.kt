/*
 * Stateless error callback that logs the given Throwable, which may be null, through Timber.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import timber.log.Timber

internal object RentConfirmationFragmentViewModelSendPhoneNumberClosure2 : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        Timber.e(t)
    }
}
