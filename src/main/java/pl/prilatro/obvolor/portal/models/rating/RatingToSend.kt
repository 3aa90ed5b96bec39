/*
 * Carries a rating to submit: the product, the vote value, and the profile's id and rating token.
 */
package pl.prilatro.obvolor.portal.models.rating

import pl.draribex.foapp.domain.model.Profile

data class RatingToSend(
    val productId: Int,
    val profileId: Int,
    val profileRatingToken: String,
    val rate: Int
) {
    companion object {
        /**
         * Named arguments keep each value in its field, even though the parameters come in a
         * different order.
         */
        fun create(profile: Profile, productId: Int, rate: Int): RatingToSend {
            return RatingToSend(
                productId = productId,
                rate = rate,
                profileId = profile.id,
                profileRatingToken = profile.ratingToken
            )
        }
    }
}
