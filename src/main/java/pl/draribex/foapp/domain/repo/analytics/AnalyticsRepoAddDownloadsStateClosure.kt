/*
 * Defers a download-state report: the stored video data, event type and error code go to
 * addDownloadState on the AnalyticsDelegate it is invoked with.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData

internal class AnalyticsRepoAddDownloadsStateClosure(
    private val videoData: VideoMetaData,
    private val eventType: EventType,
    private val errorCode: String?
) : (AnalyticsDelegate) -> CompletableSource {

    override fun invoke(delegate: AnalyticsDelegate): CompletableSource =
        delegate.addDownloadState(videoData, eventType, errorCode)
}
