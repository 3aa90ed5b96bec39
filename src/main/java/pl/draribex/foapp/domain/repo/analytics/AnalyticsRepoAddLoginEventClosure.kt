/*
 * Keeps one LoginData and, when invoked with an AnalyticsDelegate, returns the CompletableSource
 * that delegate's addLoginEvent produces for it.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.LoginData

internal class AnalyticsRepoAddLoginEventClosure(private val loginData: LoginData) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addLoginEvent(loginData)
}
