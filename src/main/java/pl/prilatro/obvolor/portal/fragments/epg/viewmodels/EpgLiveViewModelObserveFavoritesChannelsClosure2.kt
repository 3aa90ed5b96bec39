/*
 * Singleton function object that logs a received Throwable as an error through Timber.
 */
package pl.prilatro.obvolor.portal.fragments.epg.viewmodels

import timber.log.Timber

internal object EpgLiveViewModelObserveFavoritesChannelsClosure2 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
