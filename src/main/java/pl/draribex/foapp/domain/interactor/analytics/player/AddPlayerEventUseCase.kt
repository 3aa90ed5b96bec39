/*
 * Sends player analytics events, refreshing the metadata first when the product is a live
 * programme. Other products go straight to the repository. For a Programme, the metadata is
 * rebuilt from that channel's programme list, found by programme id. The list is fetched over the
 * programme's days and kept in a field for later lookups. If the fetch fails or the programme is
 * not in it, the caller's metadata is sent unchanged.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

class AddPlayerEventUseCase constructor(
    private val analyticsRepo: AnalyticsRepo,
    private val getProgramme: GetProgrammesForOttLiveUseCase
) {

    /**
     * Holds the last fetched list. Each fetch replaces it and nothing clears it, so an id missing
     * from it leads to a new fetch.
     */
    private var programmesListCache: List<Programme>? = null

    operator fun invoke(type: EventType,
                        data: VideoMetaData,
                        parameters: VideoTechnicalParameters,
                        adParameters: VideoAdParameters = VideoAdParameters()): Completable =
            if (data.product is Programme) {
                addPlayerEventForLiveProgramme(type, data, parameters, adParameters)
            } else {
                analyticsRepo.addPlayerEvent(type, data, parameters, adParameters)
            }

    private fun addPlayerEventForLiveProgramme(type: EventType,
                                               data: VideoMetaData,
                                               parameters: VideoTechnicalParameters,
                                               adParameters: VideoAdParameters = VideoAdParameters()): Completable =
            getCurrentLiveProgrammeVideoMetaData(data).flatMapCompletable { metaData ->
                analyticsRepo.addPlayerEvent(type, metaData, parameters, adParameters)
            }

    private fun getCurrentLiveProgrammeVideoMetaData(data: VideoMetaData): Single<VideoMetaData> {
        val programme = data.product as Programme
        // A cache hit skips getProgramme entirely and wraps the rebuilt metadata in a Single.
        return getVideoMetaDataFromCache(programme)?.let {
            Single.just(it)
        } ?: getProgramme(programme.ottLiveId, programme.since.atStartOfDay(), programme.till.atEndOfDay()).map {
            // The whole list is cached, not just the match, so other programmes on the same
            // channel and days can be found later without a fetch.
            programmesListCache = it
            val actualProgramme = it.firstOrNull { prog -> prog.id == programme.id }
            if (actualProgramme != null) {
                VideoMetaData(actualProgramme)
            } else {
                data
            }
        }.onErrorReturn {
            data
        }
    }

    /**
     * Returns null when nothing is cached or the id is absent, which sends the caller to
     * getProgramme.
     */
    private fun getVideoMetaDataFromCache(programme: Programme): VideoMetaData? =
            programmesListCache?.firstOrNull { it.id == programme.id }?.let { VideoMetaData(it) }
}
