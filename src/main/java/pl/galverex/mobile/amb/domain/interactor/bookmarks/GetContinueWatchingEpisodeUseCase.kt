/*
 * Delegates directly to the bookmark repository; the Maybe completes empty when it yields no
 * episode for the serial.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Maybe
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

/** The episode of the serial [serialId] to continue watching, if any. */
class GetContinueWatchingEpisodeUseCase(private val repo: BookmarkRepo) {
    fun invoke(serialId: Int): Maybe<Bookmarks> = repo.getContinueWatchingEpisode(serialId)
}
