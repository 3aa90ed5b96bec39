/*
 * Captures the arguments of one ad event so the call can be made later; invoking it with an
 * AnalyticsDelegate forwards the three stored values to addAdEvent and returns that delegate's
 * CompletableSource directly.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData

internal class AnalyticsRepoAddAdEventClosure(
    private val eventType: EventType,
    private val videoAdParameters: VideoAdParameters,
    private val videoMetaData: VideoMetaData
) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource =
        delegate.addAdEvent(eventType, videoAdParameters, videoMetaData)
}
