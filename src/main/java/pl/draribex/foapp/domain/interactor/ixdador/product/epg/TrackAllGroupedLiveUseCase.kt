/*
 * Builds a continuously updating list of channel groups for the program guide by merging OTT and
 * DVB channel lists. OTT lives are requested only while the online status is true, and the
 * kids-mode result is passed to the repo; offline yields an empty list. A failing source is logged
 * and contributes an empty list instead of failing the combined stream. Visible channels are
 * grouped by name, split into source groups, and sorted with DVB-only groups last, all subscribed
 * on the io scheduler.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.ITrackOnlineStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb.DvbLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive
import pl.draribex.foapp.domain.repo.DvbRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class TrackAllGroupedLiveUseCase(
    private val ixdaDorItemRepo: IxdaDorItemRepo,
    private val dvbRepo: DvbRepo,
    private val checkIsKidsModeUseCase: CheckIsKidsModeUseCase,
    private val trackOnlineStateUseCase: ITrackOnlineStateUseCase,
    private val devLogger: DevLogger,
) {

    /**
     * After logging, the source emits one empty list and completes, so combineLatest keeps pairing
     * its last value with the other source.
     */
    private fun <T> Observable<List<T>>.emptyListOnError(): Observable<List<T>> = onErrorReturn { e ->
        devLogger.e(LOG_TAG, e)
        emptyList()
    }

    operator fun invoke(): Observable<List<GroupedLive>> {
        // Every online-status emission starts a new kids-mode check whose result selects which OTT
        // lives the repo returns.
        val ottLivesObservable: Observable<List<Live>> = trackOnlineStateUseCase.trackOnlineStatus()
            .flatMap { if (it) checkIsKidsModeUseCase().flatMapObservable { ixdaDorItemRepo.getAllOttLives(it) } else Observable.just(emptyList()) }
            .emptyListOnError()
        val dvbLivesObservable = dvbRepo.dvbChannelList.toObservable().emptyListOnError()

        return Observables.combineLatest(
            ottLivesObservable,
            dvbLivesObservable
        ) { ottLives, dvbLives -> ottLives.plus(dvbLives) }
            .map {
                // Keys ignore a trailing " HD" and case, so groupingName "Polsat HD" and "POLSAT"
                // both land under "polsat".
                it.filter { it.visibleOnEpg }
                    .groupBy { it.groupingName.removeSuffix(CHANNEL_HD_SUFFIX).lowercase(Locale.getDefault()) }
                    .values.map { channels ->
                        // DVB-only groups are split into single channels; larger mixed groups are split
                        // into OTT / DVB HD sources and the remaining ones
                        when {
                            // A name shared only by several DVB channels yields one group per
                            // channel.
                            channels.size > 1 && channels.all { it is DvbLive } -> channels.map { listOf(it) }
                            channels.size > 2 ->
                                with(channels.groupBy { it.splitOttSourceWithDvbHdSource() }) {
                                    listOf(
                                        this[true].orEmpty(),
                                        this[false].orEmpty()
                                    )
                                }

                            else -> listOf(channels)
                        }
                    }
                    .flatten()
                    .map { GroupedLive(it) }
                    .sortedWith(dvbChannelsBelow)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The HD check reads title, not groupingName.
     */
    private fun Live.splitOttSourceWithDvbHdSource(): Boolean = this is OttLive || this is DvbLive && title.endsWith(CHANNEL_HD_SUFFIX)

    companion object {
        private val LOG_TAG = TrackAllGroupedLiveUseCase::class.java.simpleName
        private const val CHANNEL_HD_SUFFIX = " HD"
        // sortedWith is stable, so each class keeps its grouped order.
        private val dvbChannelsBelow: Comparator<GroupedLive> = Comparator { first, second ->
            when {
                first.isDvbOnly && second.isDvbOnly -> 0
                first.isDvbOnly -> 1
                second.isDvbOnly -> -1
                else -> 0
            }
        }
    }
}
