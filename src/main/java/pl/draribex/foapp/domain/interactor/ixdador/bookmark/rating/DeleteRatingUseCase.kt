/*
 * Removes a product's rating by deleting its RATING-type bookmark through the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteRatingUseCase(private val repo: BookmarkRepo) {

    fun invoke(id: Int): Completable {
        return repo.deleteBookmark(id, Bookmark.Type.RATING)
    }
}
