/*
 * Carries what is needed to delete one product rating. create copies the id and rating token from
 * a Profile.
 */
package pl.prilatro.obvolor.portal.models.rating

import pl.draribex.foapp.domain.model.Profile

data class RatingToDelete(
    val productId: Int,
    val profileId: Int,
    val profileRatingToken: String
) {
    companion object {
        fun create(profile: Profile, productId: Int): RatingToDelete = RatingToDelete(productId, profile.id, profile.ratingToken)
    }
}
