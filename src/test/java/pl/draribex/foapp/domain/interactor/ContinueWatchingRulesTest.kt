/*
 * Runs TransformBookmarksForContinueWatchingUseCase with its min-time, max-age and fully-watched
 * use cases all given null API info, so their built-in defaults decide. The bookmarks are WATCHED,
 * dated a number of hours before ServerTime's now, on items of duration 1000 with a watched
 * minimum of 900. The tests check that age and completion remove bookmarks. A finished episode is
 * replaced by its nextEpisode, using that episode's own bookmark if the list has one, and position
 * 0 otherwise.
 */
package pl.draribex.foapp.domain.interactor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/** Continue watching: the bookmark age window (504 h without API info) and the next-episode rule. */
class ContinueWatchingRulesTest {

    @Before
    fun setUp() = startFixedServerClock(1_700_000_000_000L)

    @After
    fun tearDown() {
        stopKoin()
    }

    private val noApiInfo = object : GetApiInfoUseCase {
        override fun invoke(): ApiInfo? = null
    }

    /**
     * A minimal item with a duration of 1000 and a watched minimum of 900, whose category comes
     * from its type's name.
     */
    private class Item(
        override val id: Int,
        override var type: IxdaDorItem.Type,
        override val serialId: Int? = null,
        override val nextEpisode: IxdaDorItem? = null
    ) : BookmarkItemWrapper() {
        override val duration: Int? = 1000
        override val bookmarkWatchedMinimumDuration: Int? = 900
        override val title = "item$id"
        override val since: ZonedDateTime = ZonedDateTime.of(2020, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        override val till: ZonedDateTime = since.plusYears(10)
        override val categoryType = type.name
        override val categoryTypeDestination = ""
    }

    private val continueWatching = TransformBookmarksForContinueWatchingUseCase(
        GetBookmarkMinTimeUseCase(noApiInfo, noLog),
        GetBookmarkMaxAgeUseCase(noApiInfo, noLog),
        IsFullyWatchedUseCase(GetBookmarkPercentageWatchedUseCase(noApiInfo, noLog), noLog)
    )

    private fun bookmark(item: Item, playTime: Int, hoursAgo: Long) =
        Bookmark(Bookmark.Type.WATCHED, playTime, null, ServerTime.asZonedDateTime().minusHours(hoursAgo), item)

    @Test
    fun bookmarksOlderThanTheWindowAndFinishedFilmsDropOut() {
        // 504 hours, that is 21 days, is the edge of the default window and is kept, while 505 is
        // dropped.
        val recent = bookmark(Item(1, IxdaDorItem.Type.VOD), playTime = 100, hoursAgo = 504)
        val old = bookmark(Item(2, IxdaDorItem.Type.VOD), playTime = 100, hoursAgo = 505)
        // With the defaults, 950 of 1000 counts as fully watched and drops the film, while 100 of
        // 1000 keeps it.
        val finished = bookmark(Item(3, IxdaDorItem.Type.VOD), playTime = 950, hoursAgo = 1)
        assertEquals(listOf(recent), continueWatching(listOf(recent, old, finished)))
    }

    @Test
    fun aFinishedEpisodeIsReplacedByTheNextOne() {
        val next = Item(11, IxdaDorItem.Type.EPISODE, serialId = 5)
        val finished = bookmark(Item(10, IxdaDorItem.Type.EPISODE, serialId = 5, nextEpisode = next), playTime = 950, hoursAgo = 2)
        val startedNext = bookmark(next, playTime = 300, hoursAgo = 3)

        // The finished episode 10 and the started episode 11 collapse into a single entry: episode
        // 11 at its own play time of 300.
        val shown = continueWatching(listOf(finished, startedNext)).single()
        assertEquals(11, shown.item.id)
        assertEquals(300, shown.playTime)

        // the next episode not started yet: offered from its start
        assertEquals(0, continueWatching(listOf(finished)).single().playTime)
    }
}
