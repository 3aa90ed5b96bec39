/*
 * Clears all local bookmarks, then starts the favourites, watched and continue-watching fetches
 * together; the returned Completable finishes after the clear, not the fetches, whose results and
 * errors are dropped.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class UpdateAllBookmarksUseCase(private val bookmarkRepo: BookmarkRepo) {
    fun invoke(): Completable = bookmarkRepo.deleteLocalAllBookmarks()
        .doOnComplete {
            Singles.zip(
                bookmarkRepo.getFavouritesBookmarks(),
                bookmarkRepo.getWatchedBookmarks(),
                bookmarkRepo.getContinueWatching()
            ).subscribe({ }, { })
        }
}
