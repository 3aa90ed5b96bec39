/*
 * Turns a stream of section lists into EPG screen data. Live channels are gathered from the EPG
 * sections, their programmes for the current server day are fetched, and the result is zipped with
 * the day list. EPG sections are left out of the emitted sections.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.GetDayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.TrackSpecificLiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.utils.atEndOfDay
import pl.draribex.foapp.domain.utils.atStartOfDay

class SectionWithEpgDataDelegate {

    companion object {
        const val MAX_DAY_RANGE = 6
    }

    fun mergeStreamWithEpgData(
        sectionsStream: Observable<List<Section>>,
        trackSpecificLiveUseCase: TrackSpecificLiveUseCase,
        getDayListUseCase: GetDayListUseCase
    ): Observable<EpgDataWithSections> {
        // flatMap starts a new fetch for each section list without cancelling earlier ones, so
        // results of overlapping fetches may interleave.
        return sectionsStream
            .flatMap { sections ->
                val channels = extractLiveChannels(sections)
                val sectionsWithoutEpg = sections.filterNot(::isEpgSection)

                // Server time, read again for each section list, picks the day whose programmes
                // are loaded.
                val date = ServerTime.asZonedDateTime()

                fetchDataForDate(
                    channels,
                    sectionsWithoutEpg,
                    date,
                    trackSpecificLiveUseCase,
                    getDayListUseCase
                )
            }
    }

    private fun isEpgSection(section: Section): Boolean = section.layoutType in setOf(
        Section.LayoutType.EPG_FILTER,
        Section.LayoutType.EPG_SIMPLE
    )

    // Collects the live channels listed in all EPG sections
    private fun extractLiveChannels(sections: List<Section>): List<Live> {
        // A channel listed in two EPG sections appears twice, and items that are not Live are
        // dropped.
        val channels = mutableListOf<Live>()
        sections.filter(::isEpgSection).forEach { section ->
            channels += section.items.filterIsInstance<Live>()
        }
        return channels
    }

    /**
     * The defaulted sections parameter comes before date, so callers who omit sections must pass
     * date by name.
     */
    fun fetchDataForDate(
        channels: List<Live>,
        sections: List<Section> = emptyList(),
        date: ZonedDateTime,
        trackSpecificLiveUseCase: TrackSpecificLiveUseCase,
        getDayListUseCase: GetDayListUseCase
    ): Observable<EpgDataWithSections> {
        return trackSpecificLiveUseCase(
            liveList = channels,
            dateFrom = date.atStartOfDay(),
            dateTo = date.atEndOfDay()
        )
            .zipWith(
                getDayListUseCase(ServerTime.asZonedDateTime(), MAX_DAY_RANGE),
                { live, days ->
                    EpgDataWithSections(
                        days = days,
                        epgData = live,
                        sections = sections
                    )
                }
            )
    }
}
