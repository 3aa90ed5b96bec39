/*
 * Tests EPG rules against a server clock fixed in Koin before each test and removed after it.
 * Programme fixtures differ only in timing, live id, recording id and catch-up end. The Epg fake
 * records what it is asked for and returns the programmes still running at the queried instant,
 * which checks both the query GetNextOttProgrammeUseCase makes and its choice. The search test
 * puts six found programmes through GetSearchLivesResultUseCase. The last test converts a pojo
 * that has neither an end nor a duration.
 */
package pl.draribex.foapp.domain.interactor

import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchLivesResultUseCase
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.SearchRepo
import pl.draribex.foapp.domain.repo.StyleRepo

/** EPG rules: the programme that follows on the channel, and which found programmes search keeps (date windows). */
class ProgrammeRulesTest {

    /**
     * Every timing below is an offset from this instant, and the server clock is pinned to it.
     */
    private val now = ZonedDateTime.of(2026, 12, 13, 20, 0, 0, 0, ZoneOffset.UTC)

    /**
     * The clock must be in Koin before any rule reads the server time.
     */
    @Before
    fun setUp() = startFixedServerClock(now.toInstant().toEpochMilli())

    @After
    fun tearDown() {
        // startKoin fails while a global Koin context is still running, so each test's context has
        // to be stopped here.
        stopKoin()
    }

    /**
     * Defaults: live 3, recording id -123 and catch-up ending with the programme, so only the
     * field under test changes.
     */
    private fun programme(
        id: Int,
        since: ZonedDateTime,
        till: ZonedDateTime,
        liveId: Int = 3,
        recordingId: Int = -123,
        catchupTill: ZonedDateTime = till
    ) = Programme(
        id = id, type = IxdaDorItem.Type.OTT_PROGRAMME, title = "p$id", since = since, till = till,
        splashScreen = PlaybackableItem.SplashScreen.NONE, categoryType = "EPG", categoryTypeDestination = "",
        ottLiveId = liveId, ottLiveTitle = "TV", ottRecordingId = recordingId, dvbLiveId = 0L,
        liveProgramme = true, catchupTill = catchupTill
    )

    /**
     * Returns the programmes on the asked lives that started no later than startTime and whose
     * till is after endTime minus 1 ns, that is, on or after endTime. For a query at (now, now),
     * both the programme ending exactly at now and the one starting at now pass.
     */
    private class Epg(private val programmes: List<Programme>) : IxdaDorItemRepo {
        var asked: Triple<List<Int>, ZonedDateTime, ZonedDateTime>? = null
        override fun getProgrammesForOttLives(ids: List<Int>, startTime: ZonedDateTime, endTime: ZonedDateTime): Single<List<Programme>> {
            asked = Triple(ids, startTime, endTime)
            return Single.just(programmes.filter { it.ottLiveId in ids && !it.since.isAfter(startTime) && it.till.isAfter(endTime.minusNanos(1)) })
        }
        override fun getProduct(id: Int, type: IxdaDorItem.Type) = TODO()
        override fun getRecommendationsByIdAndType(id: Int, type: IxdaDorItem.Type) = TODO()
        override fun getItemById(id: Int) = TODO()
        override fun getSerialSeasonsById(id: Int) = TODO()
        override fun getSeasonEpisodesById(serialId: Int, seasonId: Int) = TODO()
        override fun getClips(vodId: Int) = TODO()
        override fun getVodsByCategory(request: AllProductsRequest) = TODO()
        override fun getAllOttLives(skipCache: Boolean) = TODO()
        override fun getItemsByStartsWith(startsWith: String) = TODO()
    }

    @Test
    fun nextProgrammeIsTheOneRunningWhenTheCurrentEnds() {
        val current = programme(1, now.minusHours(1), now)
        val next = programme(2, now, now.plusHours(1))
        val epg = Epg(listOf(current, next, programme(3, now.plusHours(1), now.plusHours(2))))

        // The fake returns both current and next here, and the expected next shows that the use
        // case does not take current itself.
        assertEquals(next, GetNextOttProgrammeUseCase(epg)(current).blockingGet().getOrNull())
        // The query is for the programme's own live, with both bounds at current.till, which is
        // now.
        assertEquals(Triple(listOf(3), now, now), epg.asked)

        val last = programme(4, now.plusHours(1), now.plusHours(2))
        // Asked at last.till, the fake returns only last itself, and the expected null shows that
        // a programme is never its own successor.
        assertNull(GetNextOttProgrammeUseCase(Epg(listOf(last)))(last).blockingGet().getOrNull())
    }

    @Test
    fun searchKeepsUpcomingOnAirAndOpenCatchupProgrammes() {
        val upcoming = programme(1, now.plusHours(1), now.plusHours(2))
        val onAir = programme(2, now.minusMinutes(30), now.plusMinutes(30))
        val onAirWithoutLive = programme(3, now.minusMinutes(30), now.plusMinutes(30), liveId = -123)
        val endedAtNow = programme(4, now.minusHours(1), now)
        val catchupOpen = programme(5, now.minusHours(3), now.minusHours(2), recordingId = 9, catchupTill = now.plusDays(7))
        val catchupWithoutRecording = programme(6, now.minusHours(3), now.minusHours(2), catchupTill = now.plusDays(7))
        // Expected kept: 1 (upcoming), 2 (on air on live 3) and 5 (ended, with recording 9 and
        // catch-up open for 7 days). Dropped: 3 (live -123), 4 (ends exactly at now, with catch-up
        // ending then too) and 6 (open catch-up but the default recording id).
        val found = listOf(upcoming, onAir, onAirWithoutLive, endedAtNow, catchupOpen, catchupWithoutRecording)

        // Records the boolean the use case passes as text to the repo.
        var askedKids: Boolean? = null
        val search = object : SearchRepo {
            override fun getSearchLivesResult(value: String, text: Boolean): Single<List<Programme>> {
                askedKids = text
                return Single.just(found)
            }
            override fun getAllSearchItem(value: String, text: Boolean) = TODO()
            override fun getSearchLiveProgrammesResult(text: String) = TODO()
            override fun getSearchVodsResult(value: String, text: Boolean) = TODO()
            override val searchDocument get() = TODO()
        }
        val adult = object : GetCurrentProfileUseCase {
            override fun invoke() = Profile(id = 1, uid = "u1", isKid = false)
        }
        val style = object : StyleRepo {
            override var isForcedKidMode = false
            override fun trackForceKidMode(): Observable<Boolean> = Observable.just(false)
        }

        // An adult profile with no forced mode, searching for "news"; the search repo answers at
        // once.
        val kept = GetSearchLivesResultUseCase(search, CheckIsKidsModeUseCase(adult, style))("news").blockingGet()

        assertEquals(listOf(1, 2, 5), kept.map { it.id })
        // With kids mode off, the text argument is expected to be false.
        assertEquals(false, askedKids)
    }

    @Test
    fun programmeWithoutEndOrDurationConvertsWithZeroDuration() {
        // Only id, title, type and since are set, so the converter has no end and no duration to
        // work from.
        val programme = ProgrammeConverter.pojoToDomain(
            IxdaDorItemPojo(id = 7, title = "News", type = IxdaDorItemTypePojo.PROGRAMME, since = now)
        )

        assertEquals(7, programme.id)
        assertEquals(now, programme.since)
        // A missing end and a missing duration convert to a duration of 0, not to a failure.
        assertEquals(0, programme.duration)
    }
}
