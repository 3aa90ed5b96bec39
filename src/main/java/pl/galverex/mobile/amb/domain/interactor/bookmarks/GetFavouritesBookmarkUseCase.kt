/*
 * Streams the list of FAVOURITE bookmarks by asking the repository's by-type query for that one
 * type.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Observable
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class GetFavouritesBookmarkUseCase(private val repo: BookmarkRepo) {
    fun invoke(): Observable<List<Bookmark>> = repo.getBookmarksByType(Bookmark.Type.FAVOURITE)
}
