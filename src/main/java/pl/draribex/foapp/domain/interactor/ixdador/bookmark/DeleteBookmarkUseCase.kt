/*
 * Removes the WATCHED bookmark with the given id through the repository, without checking whether
 * the user is signed in.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteBookmarkUseCase(
    private val repo: BookmarkRepo
) {

    fun invoke(id: Int): Completable = repo.deleteBookmark(id, Bookmark.Type.WATCHED)

}
