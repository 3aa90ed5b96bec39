/*
 * Captures every argument of a player event so the call can run once an AnalyticsDelegate is
 * supplied; invoke forwards them to addPlayerEvent and returns the resulting CompletableSource.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

internal class AnalyticsRepoAddPlayerEventClosure(
    private val eventType: EventType,
    private val videoMetaData: VideoMetaData,
    private val videoTechnicalParameters: VideoTechnicalParameters,
    private val adParameters: VideoAdParameters
) : (AnalyticsDelegate) -> CompletableSource {

    /**
     * Arguments go in constructor order with the ad parameters last, so keep both lists aligned if
     * either signature changes.
     */
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addPlayerEvent(
        eventType, videoMetaData, videoTechnicalParameters, adParameters
    )
}
