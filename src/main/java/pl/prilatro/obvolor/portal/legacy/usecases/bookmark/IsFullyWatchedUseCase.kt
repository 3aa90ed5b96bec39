/*
 * Decides whether a bookmarked item counts as fully watched by running three checks in order and
 * returning true at the first that passes: a recorded watchedAt value, a play-time threshold taken
 * from the item's own minimum duration, and a threshold that is a configured percentage of the
 * duration. If none passes, the result is false.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.bookmark

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.prilatro.obvolor.portal.models.Bookmarks

import timber.log.Timber

class IsFullyWatchedUseCase(
    private val getBookmarkPercentageWatchedUseCase: GetBookmarkPercentageWatchedUseCase,
    val log: Timber.DebugTree,
) {
    operator fun invoke(bookmarkWrapper: Bookmarks.ProductWrapper): Boolean {
        val product = bookmarkWrapper.item
        val playTime = bookmarkWrapper.playTime
        // With no item, the duration becomes Int.MAX_VALUE, so the duration-based thresholds are
        // too large for a real play time to reach.
        val duration = product?.duration ?: Int.MAX_VALUE

        log?.v(LOG_TAG, "Checking if ${product?.title} is fully watched. playTime=$playTime duration=$duration${product?.id} type=${product?.type}")

        if (bookmarkWrapper.watchedAt != null) {
            log?.d(LOG_TAG, "${product?.title} - IS fully watched - watchedAt=${bookmarkWrapper.watchedAt}")
            return true
        }

        // If the item gives no minimum, the threshold is one unit short of the end: a duration of
        // 3600 gives 3599, so a playTime of 3599 passes.
        val minPlayDuration = product?.bookmarkWatchedMinimumDuration?.toLong() ?: (duration - 1).toLong()
        log?.d(LOG_TAG, "--- minPlayDuration=$minPlayDuration")
        // The positive check keeps a duration of 0 or 1 from making a threshold of 0 or less,
        // which any play time would pass.
        if (playTime >= minPlayDuration && minPlayDuration > 0) {
            log?.d(LOG_TAG, "${product?.title} - IS fully watched - playTime=$playTime >= minPlayDuration=$minPlayDuration")
            return true
        }

        val minimumWatchPercent = getBookmarkPercentageWatchedUseCase()
        // A duration of 3600 with a 90 percent setting gives 3600 * 90 / 100 = 3240.
        val minPlayDurationByPercent = duration * minimumWatchPercent / 100
        log?.d(LOG_TAG, "--- minimumWatchPercent=$minimumWatchPercent, minPlayDurationByPercent=$minPlayDurationByPercent")
        if (playTime >= minPlayDurationByPercent && minPlayDurationByPercent > 0) {
            log?.d(LOG_TAG, "${product?.title} - IS fully watched - playTime=$playTime >= minPlayDurationByPercent=$minPlayDurationByPercent")
            return true
        }

        log?.d(LOG_TAG, "${product?.title} - NOT fully watched")
        return false
    }

    companion object {
        private const val LOG_TAG = "IsFullyWatchedUseCase"
    }
}
