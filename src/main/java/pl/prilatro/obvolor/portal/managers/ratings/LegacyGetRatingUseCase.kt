/*
 * Returns the Int from LegacyRatingsRepository.getPlayTimeById for a product id, with no profile
 * lookup.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Single
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository

class LegacyGetRatingUseCase(
    private val ratingsRepository: LegacyRatingsRepository
) {
    fun invoke(productId: Int): Single<Int> {
        return ratingsRepository.getPlayTimeById(productId)
    }
}
