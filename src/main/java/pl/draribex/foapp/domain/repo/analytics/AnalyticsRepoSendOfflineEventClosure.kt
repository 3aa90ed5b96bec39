/*
 * Wraps one OfflineIpressoActivityAdd and, invoked with an AnalyticsDelegate, returns the
 * CompletableSource from sendOfflineLegacyEvent for that stored activity.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.OfflineIpressoActivityAdd

internal class AnalyticsRepoSendOfflineEventClosure(
    private val ipressoActivityAdd: OfflineIpressoActivityAdd
) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.sendOfflineLegacyEvent(ipressoActivityAdd)
}
