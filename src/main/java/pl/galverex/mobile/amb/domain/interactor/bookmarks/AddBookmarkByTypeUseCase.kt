/*
 * Adds a bookmark by forwarding the bookmark type, request and item type unchanged to the
 * repository and returning its Completable.
 */
package pl.galverex.mobile.amb.domain.interactor.bookmarks

import io.reactivex.Completable
import pl.galverex.mobile.amb.domain.model.bookmarks.Bookmark
import pl.galverex.mobile.amb.domain.model.bookmarks.BookmarkRequest
import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem
import pl.galverex.mobile.amb.domain.repo.BookmarkRepo

class AddBookmarkByTypeUseCase(private val repo: BookmarkRepo) {
    fun invoke(type: Bookmark.Type, request: BookmarkRequest, itemType: IxdaDorItem.Type): Completable =
        repo.addBookmarkByType(type, request, itemType)
}
