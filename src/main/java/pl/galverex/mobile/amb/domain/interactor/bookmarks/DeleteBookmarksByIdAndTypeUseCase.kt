/*
 * Deletes the bookmarks with the given ids under one bookmark type by forwarding both to the
 * repository.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Completable
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class DeleteBookmarksByIdAndTypeUseCase(private val repo: BookmarkRepo) {
    fun invoke(type: Bookmark.Type, ids: List<Int>): Completable = repo.deleteBookmarkByType(type, ids)
}
