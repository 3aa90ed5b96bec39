/*
 * Loads the current profile's rating of a product by passing the profile id and rating token to
 * RatingRepository.
 */
package pl.prilatro.obvolor.portal.managers.ratings

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Profile
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.rating.Rating

class GetRatingUseCase(
    private val ratingRepository: RatingRepository,
    private val profileManager: ProfileManager
) {
    fun invoke(productId: Int): Single<Rating> {
        profileManager.getProfile()?.let { profile: Profile ->
            val profileId = profile.id
            val ratingToken = profile.ratingToken
            return ratingRepository.getRating(productId, profileId, ratingToken = ratingToken)
        }
        // Without a profile, the error is emitted by the returned Single, so it reaches the
        // subscriber rather than the caller.
        return Single.error(IllegalStateException("Profile id is null"))
    }
}
