/*
 * Streams EPG-visible lives paired with their programmes. Each emitted live list is filtered and
 * split into OTT and DVB source ids. It is then switched to a combineLatest of the lives, the OTT
 * programmes and the tracked DVB programmes, merged by LiveIdsProgrammeMerger. The OTT programmes
 * are refetched each time the online state emits. A failed programme source is logged and replaced
 * by an empty list, so the combined stream keeps emitting.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.mapper.LiveIdsProgrammeMerger
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * This use case fetches and merges all lives with their OTT and DVB programmes.
 */
class TrackAllLiveWithProgrammeUseCase(
    private val repo: IxdaDorItemRepo,
    private val dvbRepo: DvbRepo,
    private val trackOnlineStateUseCase: ITrackOnlineStateUseCase,
    private val trackAllLiveUseCase: TrackAllGroupedLiveUseCase,
    private val devLogger: DevLogger
) {

    companion object {
        private const val LOG_TAG = "TrackAllLiveWithProgrammeUseCase"
    }

    /**
     * onErrorReturn emits the empty list and then completes, so after an error this source stops
     * updating and combineLatest keeps reusing that empty list.
     */
    private fun <T> Observable<List<T>>.emptyListOnError(): Observable<List<T>> =
        onErrorReturn {
            devLogger.e(LOG_TAG, it)
            emptyList()
        }

    operator fun invoke(
        start: ZonedDateTime,
        end: ZonedDateTime,
        loadDvbProgrammesAsync: Boolean,
        groupedLives: List<GroupedLive>? = null
    ): Observable<List<LiveWithProgrammeList>> {
        // A supplied list is emitted once, so the result then changes only when programmes change.
        val liveObservable =
            if (groupedLives != null){ Observable.just(groupedLives) } else trackAllLiveUseCase()
        // switchMap drops the previous programme subscriptions whenever a new live list arrives.
        return liveObservable.switchMap { liveList ->
                val liveListFiltered = liveList.filter { it.visibleOnEpg }

                val ottLives = liveListFiltered.filter { it.hasOttSource() }
                // A live can carry several source ids; flatten joins them into one request list.
                val ottLivesIds = ottLives.map { it.ottSourceIds }.flatten()

                val dvbLives = liveListFiltered.filter { it.hasDvbSource() }
                val dvbLivesIds = dvbLives.map { it.dvbSourceIds }.flatten()

                // When offline, an empty list is emitted without calling the repository.
                val  ottProgrammes = trackOnlineStateUseCase.trackOnlineStatus().flatMapSingle { isOnline ->
                    if (isOnline) {
                        repo.getProgrammesForOttLives(ottLivesIds, start, end)
                    } else {
                        Single.just(emptyList<Programme>())
                    }
                }.emptyListOnError()

                val dvbProgrammes = dvbRepo.trackDvbProgrammeList(
                    ids = dvbLivesIds, from = start, to = end
                ).emptyListOnError().let { obs ->
                    if (loadDvbProgrammesAsync) obs.startWith(emptyList()) else obs
                }


                Observable.combineLatest(
                    Observable.just(liveListFiltered),
                    ottProgrammes,
                    dvbProgrammes,
                    LiveIdsProgrammeMerger()
                )
            }.subscribeOn(Schedulers.io())
    }

}
