/*
 * Holds a new push token and, on invoke, returns the AnalyticsDelegate's updatePushToken
 * CompletableSource for it.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal class AnalyticsRepoUpdatePushTokenClosure(private val newToken: String) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.updatePushToken(newToken)
}
