package pl.draribex.foapp.domain.interactor.ixdador.bookmark.rating

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetProductRatingByIdUseCase(
    private val bookmarkRepo: BookmarkRepo
) {
    /**
     * Get rating for the given product. If the bookmark cannot be loaded then 0 is returned.
     *
     * @param id - ID of the product
     *
     *  @return Single emitting the rating
     * */
    fun invoke(id: Int): Single<Int?> {
        return bookmarkRepo.getBookmarkByIdAndType(id, Bookmark.Type.RATING)
            .map { bookmark ->
                bookmark.playTime
            }
            .onErrorReturn {
                /* On any error, return 0 */
                0
            }
    }
}
