/*
 * Checks two domain rules with small fakes: kids mode, from CheckIsKidsModeUseCase given a fixed
 * profile and a StyleRepo whose force flag comes from its constructor, and the fully-watched
 * decision, from IsFullyWatchedUseCase given WATCHED bookmarks on a minimal item. The watched
 * checks use an API-info source that returns null, so only the duration-based thresholds are
 * exercised. All logging goes to noLog.
 */
package pl.draribex.foapp.domain.interactor

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.BookmarkItemWrapper
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.StyleRepo

class KidsModeAndBookmarkRulesTest {

    /**
     * trackForceKidMode emits the constructor's flag once and completes, so the use case sees
     * exactly the forced value chosen by each call.
     */
    private class Style(override var isForcedKidMode: Boolean) : StyleRepo {
        override fun trackForceKidMode(): Observable<Boolean> = Observable.just(isForcedKidMode)
    }

    /**
     * Builds a profile with the given isKid, wraps it in an anonymous GetCurrentProfileUseCase and
     * runs the use case once per call, so the three cases share no state.
     */
    private fun kidsMode(kidProfile: Boolean, forced: Boolean): Boolean {
        val profile = Profile(id = 1, uid = "u1", isKid = kidProfile)
        val current = object : GetCurrentProfileUseCase {
            override fun invoke() = profile
        }
        // blockingGet returns at once because both the profile and the force flag are available
        // immediately.
        return CheckIsKidsModeUseCase(current, Style(forced))().blockingGet()
    }

    @Test
    fun kidsModeIsOnForAKidProfileOrWhenForced() {
        // Kids mode is the OR of the two inputs: (true, false) and (false, true) both give true,
        // and only (false, false) gives false.
        assertTrue(kidsMode(kidProfile = true, forced = false))
        assertTrue(kidsMode(kidProfile = false, forced = true))
        assertFalse(kidsMode(kidProfile = false, forced = false))
    }

    /**
     * Only the two durations vary between tests; every other member is a constant the rules need
     * only to build a bookmark, and since also serves as the bookmark's fourth argument.
     */
    private class Item(
        override val duration: Int?,
        override val bookmarkWatchedMinimumDuration: Int?
    ) : BookmarkItemWrapper() {
        override val id = 7
        override var type = IxdaDorItem.Type.VOD
        override val title = "Film"
        override val since: ZonedDateTime = ZonedDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        override val till: ZonedDateTime = since.plusYears(1)
        override val categoryType = "VOD"
        override val categoryTypeDestination = ""
        override val nextEpisode: IxdaDorItem? = null
        override val serialId: Int? = null
    }

    /** No API info: the percentage rule gives no threshold, so only the duration rules decide. */
    private val isFullyWatched = IsFullyWatchedUseCase(
        GetBookmarkPercentageWatchedUseCase(object : GetApiInfoUseCase {
            override fun invoke(): ApiInfo? = null
        }, noLog),
        noLog
    )

    /**
     * Always builds a WATCHED bookmark, passing the play time, an optional watchedAt and the
     * item's since, so each test varies only the play time and the watched mark.
     */
    private fun watched(item: Item, playTime: Int, watchedAt: ZonedDateTime? = null) = isFullyWatched(
        Bookmark(Bookmark.Type.WATCHED, playTime, watchedAt, item.since, item)
    )

    @Test
    fun watchedFromItsMinimumDurationOrMarkedWatched() {
        val item = Item(duration = 3600, bookmarkWatchedMinimumDuration = 3000)
        // With a minimum of 3000 the threshold is inclusive: 3000 passes and 2999 does not.
        assertTrue(watched(item, playTime = 3000))
        assertFalse(watched(item, playTime = 2999))
        // A non-null watchedAt counts as watched even after only 10 seconds of play.
        assertTrue(watched(item, playTime = 10, watchedAt = item.since))
    }

    @Test
    fun withoutAMinimumTheLastSecondCounts() {
        val item = Item(duration = 3600, bookmarkWatchedMinimumDuration = null)
        // Without a minimum, the threshold is the last second: 3600 - 1 = 3599 passes and 3598
        // fails.
        assertTrue(watched(item, playTime = 3599))
        assertFalse(watched(item, playTime = 3598))
    }

    @Test(expected = RuntimeException::class)
    fun onlyWatchedBookmarksAreChecked() {
        val item = Item(duration = 3600, bookmarkWatchedMinimumDuration = 3000)
        // A FAVOURITE bookmark is rejected with a RuntimeException; the expected class also
        // accepts any subclass of it.
        isFullyWatched(Bookmark(Bookmark.Type.FAVOURITE, 3600, null, item.since, item))
    }
}
