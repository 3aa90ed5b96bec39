/*
 * Decides whether a WATCHED bookmark counts as fully watched. It runs three checks in order and
 * returns true at the first match: a non-null watchedAt, playTime reaching the item's
 * minimum-duration threshold, and playTime reaching a configured percentage of the duration.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.bookmarkWatchedMinimumDuration
import pl.draribex.foapp.domain.utils.duration

class IsFullyWatchedUseCase(
    private val getBookmarkPercentageWatchedUseCase: GetBookmarkPercentageWatchedUseCase,
    val log: DevLogger,
) {
    operator fun invoke(bookmark: Bookmark): Boolean {
        // The check is thrown synchronously rather than returned as false, so a caller passing a
        // FAVOURITE bookmark fails instead of getting a misleading answer.
        if (bookmark.bookmarkType != Bookmark.Type.WATCHED) {
            throw RuntimeException("Cannot check if bookmark of type ${bookmark.bookmarkType} is fully watched")
        }

        val item: IxdaDorItem = bookmark.item
        val playTime = bookmark.playTime
        // A missing duration becomes Int.MAX_VALUE, which keeps the duration-based fallback
        // threshold below out of reach of any real playTime.
        val duration = item.duration ?: Int.MAX_VALUE // in seconds
        log?.v(LOG_TAG, "Checking if ${item.title} is fully watched. playTime=$playTime duration=$duration${item.id} type=${item.type}")

        // A recorded watchedAt overrides the play-time checks, so it returns true even when
        // playTime is 0.
        if (bookmark.watchedAt != null) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - watchedAt=${bookmark.watchedAt}")
            return true
        }

        // Without an item-specific minimum, one second short of the duration counts. For example,
        // with duration 1200, playTime 1199 passes.
        val minPlayDuration = item.bookmarkWatchedMinimumDuration ?: (duration - 1) // in seconds
        log?.d(LOG_TAG, "--- minPlayDuration=$minPlayDuration")

        // The > 0 guard stops a zero duration from passing. With duration 0 the threshold is -1,
        // and without the guard any playTime would pass.
        if (playTime >= minPlayDuration && minPlayDuration > 0) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - playTime=$playTime >= minPlayDuration=$minPlayDuration")
            return true
        }

        val minimumWatchPercent = getBookmarkPercentageWatchedUseCase.invoke()
        // Uses integer division, so the threshold rounds down. For example, duration 3600 at 90%
        // gives 3240, and duration 100 at 95% gives 95.
        val minPlayDurationByPercent = duration * minimumWatchPercent / 100
        log?.d(LOG_TAG, "--- minimumWatchPercent=$minimumWatchPercent, minPlayDurationByPercent=$minPlayDurationByPercent")
        if (playTime >= minPlayDurationByPercent && minPlayDurationByPercent > 0) {
            log?.d(LOG_TAG, "${item.title} - IS fully watched - playTime=$playTime >= minPlayDurationByPercent=$minPlayDurationByPercent")
            return true
        }

        log?.d(LOG_TAG, "${item.title} - NOT fully watched")
        return false
    }

    companion object {
        private val LOG_TAG = "IsFullyWatchedUseCase"
    }
}
