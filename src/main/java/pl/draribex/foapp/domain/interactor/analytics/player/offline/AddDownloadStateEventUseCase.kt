/*
 * Looks up a product by id and type, wraps it as video metadata and records a download-state
 * analytics event for it. No event is recorded unless the lookup succeeds, so a lookup error ends
 * the stream with nothing recorded.
 */
package pl.draribex.foapp.domain.interactor.analytics.player.offline

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddDownloadStateEventUseCase(
    private val analyticsRepo: AnalyticsRepo,
    private val repo: IxdaDorItemRepo,
    private val devLogger: DevLogger,
) {

    /**
     * The params string is passed on as the event's error code. The returned stream completes when
     * the analytics repository's write completes.
     */
    fun invoke(
        id: Int,
        type: IxdaDorItem.Type,
        eventType: EventType,
        params: String?
    ) = getVideoMetaDataByIdAndType(id, type)
        .flatMapCompletable { videoMetaData ->
            analyticsRepo.addDownloadsState(
                metaData = videoMetaData,
                eventType = eventType,
                errorCode = params
            )
        }

    /**
     * Logging comes after the cast, so it runs when the repository fails and also when the product
     * is not a PlaybackableItem.
     */
    private fun getVideoMetaDataByIdAndType(id: Int, type: IxdaDorItem.Type) =
        repo.getProduct(id, type)
            .map { VideoMetaData(it as PlaybackableItem) }
            .doOnError { devLogger.e(TAG, "Cannot get product - no VideoMetaData") }

    companion object {
        private const val TAG = "AddDownloadStateEventUseCase"
    }
}
