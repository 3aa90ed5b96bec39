/*
 * Turns a selected date into a stream of screen states for an EPG schedule. setDate feeds a
 * behavior subject; for each date, state takes the first section list, asks getEpg for that day's
 * programs, and maps them to three grouped sections for today or a flat list for any other day.
 * Program lists are cached per millisecond range in a concurrent map, so revisiting a date skips
 * the network. Each date starts with Loading, and per-date errors become Error states without
 * ending the outer stream.
 */
package pl.prilatro.obvolor.portal.fragments

import android.app.Application
import android.util.Range

import androidx.lifecycle.AndroidViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.TimeProvider_
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_
import pl.prilatro.obvolor.portal.views.bindAdapters.SectionUi

class ScheduleViewModel(private val app: Application) : AndroidViewModel(app) {

    private val label = "schedule"

    private val apiClient by lazy { IxdaDorClient_.getInstance_(app) }

    sealed class State {
        object Empty : State()
        object Loading : State()
        data class Error(val throwable: Throwable) : State()
        data class Today(val date: LocalDate, val sectionUiList: List<SectionUi>) : State()
        data class NotToday(val date: LocalDate, val programs: List<EpgProgram>) : State()
    }

    private val timeProvider by lazy { TimeProvider_.getInstance_(app) }

    private val selectedDate = BehaviorSubject.createDefault(LocalDate.now())
    /**
     * Keys are the ranges built by getDateRange, so a date hits the cache only when its computed
     * bounds are equal to those stored.
     */
    private val cachedEpg = ConcurrentHashMap<Range<Long>, List<EpgProgram>>()

    // Sections are fetched once and pushed back into the subject so later subscribers reuse them
    private val cachedSections: Observable<List<Section>> = BehaviorSubject.createDefault(emptyList<Section>()).let {
        it.distinctUntilChanged()
                .observeOn(Schedulers.io())
                .switchMapSingle { sections ->
                    if (sections.isEmpty())
                        // Pushing the fetched list back into the subject means a later subscriber
                        // sees a non-empty list and gets Single.just; if the fetch returns an
                        // empty list, distinctUntilChanged drops it and the next subscriber
                        // fetches again.
                        apiClient.getSectionsByLabel(label).doOnSuccess(it::onNext)
                    else
                        Single.just(sections)
                }
    }

    val state: Observable<State> = selectedDate
            .subscribeOn(Schedulers.io())
            .switchMap { date ->
                val dateRange = getDateRange(date)
                // firstOrError takes just one list per date, either the cached one or the first
                // fetched result.
                cachedSections
                        .subscribeOn(Schedulers.io())
                        .firstOrError()
                        .flatMap { getEpg(it, dateRange) }
                        .map { programs: List<EpgProgram> ->
                            if (date == LocalDate.now()) {
                                val liveNowSectionTitle = ResProvider.getString(R.string.live_now_schedule_label)
                                val upcomingSectionTitle = ResProvider.getString(R.string.upcoming_schedule_label)
                                val catchUpSectionTitle = ResProvider.getString(R.string.catch_up_schedule_label)
                                val sectionUiList = listOf(
                                        SectionUi(1, liveNowSectionTitle, programs.filter(EpgProgram::isLiveNow)),
                                        SectionUi(2, upcomingSectionTitle, programs.filter { !it.isLiveNow() && !it.isCatchUp() && it.isFutureProgramme() }),
                                        SectionUi(3, catchUpSectionTitle, programs.filter(EpgProgram::isCatchUp))
                                )
                                State.Today(date, sectionUiList)
                            } else {
                                State.NotToday(date, programs)
                            }
                        }
                        .toObservable()
                        .startWith(Observable.just(State.Loading))
                        .onErrorReturn { throwable -> State.Error(throwable) }

            }
            .startWith(State.Empty)
            .onErrorReturn { throwable ->
                State.Error(throwable)
            }

    internal fun getEpg(sections: List<Section>, dateRange: Range<Long>): Single<List<EpgProgram>> {
        // Only the first section's elements supply ids; with no sections the request is sent with
        // an empty id list.
        val sectionIds = sections.firstOrNull()?.elements?.map { it.item.id } ?: emptyList()
        val cachedPrograms = cachedEpg[dateRange]

        // An empty cached list counts as a miss, so a day with no programs is requested again on
        // every visit.
        return if (cachedPrograms.isNullOrEmpty()) {
            val startTimeBoundary = dateRange.lower
            val endTimeBoundary = dateRange.upper

            apiClient.getEpg(startTimeBoundary, endTimeBoundary, sectionIds)
                    .map { programs: List<EpgProgram> ->
                        programs.sortedBy { value ->
                            value.since?.toEpochMilli() ?: 0L
                        }
                    }
                    .doOnSuccess { programs ->
                        cachedEpg[dateRange] = programs
                    }
        } else {
            Single.just(cachedPrograms)
        }
    }

    /**
     * Spans local midnight to the next midnight in the device zone, both shifted by the offset;
     * with an offset of 60000 both bounds move one minute earlier. On a daylight-saving change day
     * the span is 23 or 25 hours.
     */
    private fun getDateRange(date: LocalDate): Range<Long> {
        val startTimeBoundary = date
                .atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli() - timeProvider.localTimeMillisOffset

        val endTimeBoundary = date
                .plusDays(1)
                .atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli() - timeProvider.localTimeMillisOffset
        return Range(startTimeBoundary, endTimeBoundary)
    }

    /**
     * Because state uses switchMap, a new date drops the result still pending for the previous
     * one.
     */
    fun setDate(date: LocalDate) {
        selectedDate.onNext(date)
    }
}
