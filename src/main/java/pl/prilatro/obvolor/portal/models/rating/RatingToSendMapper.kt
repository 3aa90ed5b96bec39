/*
 * Builds the rating request body from a RatingToSend. Ids become strings, such as 7 becoming "7",
 * and rate passes through unchanged.
 */
package pl.prilatro.obvolor.portal.models.rating

internal object RatingToSendMapper {
    fun map(ratingToSend: RatingToSend): RatingRequestBody =
        RatingRequestBody(
            profileId = ratingToSend.profileId.toString(),
            profileRatingToken = ratingToSend.profileRatingToken,
            productId = ratingToSend.productId.toString(),
            rate = ratingToSend.rate
        )
}
