/*
 * Defers an offline legacy player event: invoking it with an AnalyticsDelegate calls
 * addOfflineLegacyPlayerEvent with the stored event type, video map and technical parameters, in
 * constructor order.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

internal class AnalyticsRepoAddOfflineLegacyPlayerEventClosure(
    private val eventType: EventType,
    private val videoData: Map<String, Any>,
    private val videoTechnicalParameters: VideoTechnicalParameters
) : (AnalyticsDelegate) -> CompletableSource {

    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addOfflineLegacyPlayerEvent(
        eventType, videoData, videoTechnicalParameters
    )
}
