/*
 * Posts a product rating as a RATING-type bookmark. The rating value goes into the playTime field,
 * which is where GetProductRatingByIdUseCase reads it back.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class SendProductRatingUseCase(private val repo: BookmarkRepo) {
    fun invoke(item: IxdaDorItem, rating: Int): Completable {
        return repo.postBookmark(item, Bookmark.Type.RATING, playTime = rating)
    }
}
