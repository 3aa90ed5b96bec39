/*
 * Stateless singleton that returns the CompletableSource of the given AnalyticsDelegate's register
 * call.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal object AnalyticsRepoRegisterClosure : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.register()
}
