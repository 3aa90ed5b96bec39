package pl.prilatro.obvolor.portal.models.rating

internal object RatingToDeleteMapper {
    fun map(ratingToDelete: RatingToDelete): DeleteRatingRequestBody = with(ratingToDelete) {
        DeleteRatingRequestBody(
            asset = productId.toString(),
            profile = profileId.toString(),
            token = profileRatingToken
        )
    }
}
