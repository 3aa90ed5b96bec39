/*
 * Turns a raw bookmark list into continue-watching entries. It drops bookmarks with too little
 * play time, finished non-episode items and stale ones. It keeps one entry per serial or item, and
 * swaps finished episodes for the next episode. Thresholds come from the injected config use
 * cases, and age is measured against server time.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import org.threeten.bp.Duration
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.nextEpisode
import pl.draribex.foapp.domain.utils.serialId

@Deprecated(
    "Only for legacy code",
    replaceWith = ReplaceWith("TrackBookmarksForContinueWatchingUseCase")
)
class TransformBookmarksForContinueWatchingUseCase(
    private val getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase,
    private val getBookmarkMaxAge: GetBookmarkMaxAgeUseCase,
    private val isFullyWatched: IsFullyWatchedUseCase
) {
    operator fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
        return bookmarks
            .filter { wasWatchingReallyStarted(it) }
            .filter {
                (it.item.type == IxdaDorItem.Type.EPISODE) || !isFullyWatched(it)
            }
            .filter { isNotTooOld(it) }
            .distinctBy {
                // Episodes of one serial share a key, so only the first surviving bookmark in
                // input order is kept per serial; items without a serial id fall back to their own
                // id.
                it.item.serialId ?: it.item.id
            }
            .mapNotNull {
                // Finished episodes pass the filters above and are replaced here.
                if (it.item.type == IxdaDorItem.Type.EPISODE && isFullyWatched(it)) {
                    // Returns null, which drops the entry, when the episode has no next episode.
                    getNextEpisodeBookmark(it, bookmarks)
                } else {
                    it
                }
            }
    }

    private fun isNotTooOld(bookmark: Bookmark): Boolean {
        // toHours truncates, so an age of 47 h 59 min counts as 47 when compared with the maximum.
        val bookmarkAge = Duration.between(bookmark.modifiedAt, ServerTime.asZonedDateTime()).toHours()
        return bookmarkAge <= getBookmarkMaxAge()
    }

    private fun wasWatchingReallyStarted(bookmark: Bookmark): Boolean {
        // Strictly greater: a play time equal to the minimum is excluded.
        return bookmark.playTime > getBookmarkMinTimeUseCase()
    }

    private fun getNextEpisodeBookmark(bookmark: Bookmark, bookmarks: List<Bookmark>): Bookmark? {
        val nextEpisode: IxdaDorItem? = bookmark.item.nextEpisode
        val nextEpisodeBookmark = bookmarks.find { it.item.id == nextEpisode?.id }

        return nextEpisode?.run {
            // The next episode's start position comes from its own bookmark in the full unfiltered
            // list, or 0 if it has none.
            var ret = bookmark.copy(playTime = (nextEpisodeBookmark?.playTime ?: 0), item = this)
            if (isFullyWatched(ret)) {
                // A next episode that is itself fully watched is still returned, marked with play
                // time -1.
                ret = ret.copy(playTime = -1)
            }
            return ret
        }
    }
}
