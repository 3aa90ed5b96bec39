/*
 * Argument-free singleton closure returning the CompletableSource of the given AnalyticsDelegate's
 * addLogoutEvent.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal object AnalyticsRepoAddLogoutEventClosure : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addLogoutEvent()
}
