/*
 * Builds the continue-watching list from bookmark wrappers. It drops bookmarks that were barely
 * started, non-episodes that were fully watched and stale bookmarks, and keeps one entry per
 * serial, or per item when there is no serial. Each fully watched episode is then replaced by its
 * next episode.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import org.threeten.bp.Duration
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.models.Bookmarks.ProductWrapper
import pl.prilatro.obvolor.portal.models.Status

class TransformBookmarksForContinueWatchingUseCase(
    private val getBookmarkMinTime: GetBookmarkMinTimeUseCase,
    private val getBookmarkMaxAge: GetBookmarkMaxAgeUseCase,
    private val isFullyWatched: IsFullyWatchedUseCase,
) {
    private val currentTimeProvider = TimeProvider.get()!!

    operator fun invoke(wrappers: List<ProductWrapper>): List<ProductWrapper> {
        // The steps run lazily, one element at a time. distinctBy keeps the first wrapper seen for
        // each key, so input order decides which bookmark represents a serial.
        return wrappers
            .asSequence()
            .filter(::wasWatchingReallyStarted)
            .filter { it.item.type == "EPISODE" || !isFullyWatched(it) }
            .filter(::isNotTooOld)
            .distinctBy { it.item.serialId ?: it.item.id }
            .mapNotNull {
                // A fully watched episode becomes its next episode, or is dropped when it has
                // none; the wrapper object itself is mutated.
                if (it.item.type == "EPISODE" && isFullyWatched(it)) {
                    getNextEpisodeBookmark(it, wrappers)
                } else {
                    it
                }
            }
            .toList()
    }

    private fun isNotTooOld(wrapper: ProductWrapper): Boolean {
        val now = currentTimeProvider.instantNow()

        // toHours truncates, so with a max age of 24 a bookmark modified 24 h 59 min ago is kept,
        // while one modified 25 h ago is removed.
        return Duration.between(wrapper.modifiedAt, now).toHours() <= getBookmarkMaxAge()
    }

    /**
     * playTime must be non-null here; a play time of exactly 0 passes whatever the minimum is.
     */
    private fun wasWatchingReallyStarted(wrapper: ProductWrapper): Boolean =
        wrapper.playTime!! > getBookmarkMinTime() || wrapper.playTime == 0

    private fun getNextEpisodeBookmark(wrapper: ProductWrapper, wrappers: List<ProductWrapper>): ProductWrapper? =
        wrapper.item.nextEpisode?.let {
            // The resume position is taken from any bookmark for the next episode in the full
            // input list, else 0.
            wrapper.playTime = wrappers.find { item -> item.item.id == it.id }?.playTime ?: 0
            wrapper.item = it
            wrapper.watchedAt = null
            if (wrapper.item.status == null) wrapper.item.status = Status()

            // A next episode that is itself fully watched restarts from the beginning.
            if (isFullyWatched(wrapper)) {
                wrapper.playTime = 0
            }

            wrapper
        }
}
