/*
 * Looks up the bookmark for one item id and type; the Maybe from the repository may complete
 * without a value.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Maybe
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class GetBookmarkByItemIdAndTypeUseCase(private val repo: BookmarkRepo) {
    fun invoke(itemId: Int, type: Bookmark.Type): Maybe<Bookmark> = repo.getBookmarkByItemIdAndType(itemId, type)
}
