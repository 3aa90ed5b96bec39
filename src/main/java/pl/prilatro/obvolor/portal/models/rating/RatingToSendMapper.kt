package pl.prilatro.obvolor.portal.models.rating

internal object RatingToSendMapper {
    fun map(ratingToSend: RatingToSend): RatingRequestBody =
        RatingRequestBody(
            profile = ratingToSend.profileId.toString(),
            token = ratingToSend.profileRatingToken,
            asset = ratingToSend.productId.toString(),
            rate = ratingToSend.rate
        )
}
