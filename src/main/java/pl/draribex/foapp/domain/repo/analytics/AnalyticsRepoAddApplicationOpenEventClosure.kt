/*
 * Stateless singleton that maps any AnalyticsDelegate to the CompletableSource from its
 * addApplicationOpenEvent call.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal object AnalyticsRepoAddApplicationOpenEventClosure : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addApplicationOpenEvent()
}
