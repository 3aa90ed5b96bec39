/*
 * Returns the repository's continue-watching bookmarks as a single Bookmarks value, with no extra
 * filtering.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Single
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmarks
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class GetContinueWatchingUseCase(private val repo: BookmarkRepo) {
    fun invoke(): Single<Bookmarks> = repo.getContinueWatching()
}
