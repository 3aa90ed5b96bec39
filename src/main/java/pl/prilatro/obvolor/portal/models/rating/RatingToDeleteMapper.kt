/*
 * Turns a RatingToDelete into the delete request body, writing each integer id as a decimal
 * string, so productId 42 becomes "42".
 */
package pl.prilatro.obvolor.portal.models.rating

internal object RatingToDeleteMapper {
    fun map(ratingToDelete: RatingToDelete): DeleteRatingRequestBody = with(ratingToDelete) {
        DeleteRatingRequestBody(
            productId = productId.toString(),
            profileId = profileId.toString(),
            profileRatingToken = profileRatingToken
        )
    }
}
