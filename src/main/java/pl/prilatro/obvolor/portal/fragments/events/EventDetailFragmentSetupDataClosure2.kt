/*
 * Singleton function object that logs any Throwable it receives at error level via Timber.
 */
package pl.prilatro.obvolor.portal.fragments.events

import timber.log.Timber

internal object EventDetailFragmentSetupDataClosure2 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
