package pl.prilatro.obvolor.portal.models.rating

internal object RatingResponseMapper {
    fun map(ratingResponse: AssetRateInfoResponseBody, rateResponse: RateResponseBody): Rating {
        val votes = ratingResponse.totalRatings?.toInt() ?: 0
        val likes = ratingResponse.positiveRatings?.toInt() ?: 0
        // Infinite or NaN averages fall back to zero
        val average = ratingResponse.average?.takeIf { it.isFinite() } ?: 0f
        return Rating(
            votes = votes,
            likes = likes,
            average = average,
            userRate = rateResponse.rate,
            text = ratingResponse.text
        )
    }
}
