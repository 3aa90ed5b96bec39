/*
 * Sends the current profile's rate for a product through RatingRepository, building the request
 * from the profile.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.rating.RatingToSend

class SendRatingUseCase(
    private val ratingRepository: RatingRepository,
    private val profileManager: ProfileManager
) {
    fun invoke(productId: Int, rate: Int): Completable {
        profileManager.getProfile()?.let { profile ->
            val ratingToSend = RatingToSend.create(profile, productId, rate)
            return ratingRepository.sendRating(ratingToSend)
        }
        // Reached only when there is no profile; the error is delivered through the Completable,
        // so nothing is sent.
        return Completable.error(IllegalStateException("Profile is null"))
    }
}
