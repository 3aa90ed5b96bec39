package pl.prilatro.obvolor.portal.managers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.Epgs
import pl.prilatro.obvolor.portal.managers.SearchProvider.SearchSection

/**
 * Jobs: search (products, channels and programmes sorted into the screen's sections) through the SearchProvider
 * bean; the live channel list with the programme on air and the EPG guide of a chosen day through the managers
 * Koin hands out; against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndEpgTest : StubServerTest() {

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun searchSortsWhatItFindsIntoSections() {
        val search = SearchProvider_.getInstance_(RuntimeEnvironment.getApplication())
        val series = search.performSearch("detektyv").blockingGet()
        assertEquals(listOf("Miesto detektyvas"), series[SearchSection.SERIES]?.map { it.title })
        assertEquals(null, series[SearchSection.MOVIES])

        val news = search.performSearch("žinios").blockingGet()
        assertTrue(news[SearchSection.LIVE_CATCHUP].orEmpty().isNotEmpty())
        assertTrue(news.values.flatten().all { it.title.contains("žinios", ignoreCase = true) })
        // Too short a query asks nothing.
        assertTrue(search.performSearch("de").blockingGet().isEmpty())
    }

    @Test
    fun liveChannelsShowTheProgrammeOnAir() {
        val channels = get<EpgLiveManager>().loadLiveEpgChannels("live_tv", -45).test()
        idleUntil { channels.valueCount() > 0 || channels.errorCount() > 0 }
        val stations = channels.values().single()
        assertEquals(listOf(701, 702, 703), stations.map { it.tvStation.id })
        val now = org.threeten.bp.Instant.now()
        assertTrue(stations.all { it.program != null && !it.program.since.isAfter(now) && it.program.till.isAfter(now) })
    }

    @Test
    fun theGuideShowsTheProgrammesOfTheChosenDay() {
        val epg = get<EpgManager>()
        epg.reload()
        idleUntil { !epg.isLoading && epg.countChannels() > 0 }
        assertEquals(listOf(701, 702, 703), epg.loadedChannels.map { it.id })

        val tomorrow = LocalDate.now().plusDays(1)
        assertTrue(epg.setDate(tomorrow))
        epg.loadChannelIfNeeded(701)
        idleUntil { !epg.isLoadingChannel(701) && epg.countChannelPrograms(701) > 0 }
        val programmes = (0 until epg.countChannelPrograms(701)).map { epg.getChannelProgram(701, it) }
        // The day's programmes, with one that runs over midnight
        val start = tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant()
        val end = tomorrow.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()
        assertTrue(programmes.size >= 6)
        assertTrue(programmes.all { it.till.isAfter(start) && it.since.isBefore(end) })
    }

    @Test
    fun theGuideLeavesOutChannelsNotVisibleOnIt() {
        val epg = get<EpgManager>()
        epg.reset()
        val lives = Epgs().apply { add(Epg().apply { id = 701 }); add(Epg().apply { id = 709; isVisibleOnEpg = false }) }
        // the list a load builds beside the one it got: the channels visible on the guide
        epg.updateAllChannels(0, lives, Epgs().apply { addAll(lives.filter { it.isVisibleOnEpg }) })
        idleUntil { epg.countChannels() > 0 }
        assertEquals(listOf(701), epg.loadedChannels.map { it.id })
    }
}
