/*
 * Stateless singleton whose invoke returns the CompletableSource of the supplied
 * AnalyticsDelegate's addShowSignUpFormEvent.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal object AnalyticsRepoAddShowSignUpFormEventClosure : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addShowSignUpFormEvent()
}
