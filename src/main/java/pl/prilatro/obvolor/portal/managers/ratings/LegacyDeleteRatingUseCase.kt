/*
 * Removes a product's entry through LegacyRatingsRepository.deleteBookmark, keyed only by product
 * id, with no profile lookup.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository

class LegacyDeleteRatingUseCase(
    private val ratingsRepository: LegacyRatingsRepository
) {
    fun invoke(productId: Int): Completable {
        return ratingsRepository.deleteBookmark(productId)
    }
}
