/*
 * Deletes the current profile's rating of a product through RatingRepository, building the request
 * from the profile.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.rating.RatingToDelete

class DeleteRatingUseCase(
    private val ratingRepository: RatingRepository,
    private val profileManager: ProfileManager
) {
    fun invoke(productId: Int): Completable {
        profileManager.getProfile()?.let { profile ->
            val ratingToDelete = RatingToDelete.create(profile, productId)
            return ratingRepository.deleteRating(ratingToDelete)
        }
        // Reached only when getProfile() returns null; the failure is returned as an error
        // Completable, not thrown.
        return Completable.error(IllegalStateException("Profile is null"))
    }
}
