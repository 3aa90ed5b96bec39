/*
 * Merges a rating summary response and a rate response into one Rating. Missing vote counts become
 * zero, and missing or non-finite percentages become zero too.
 */
package pl.prilatro.obvolor.portal.models.rating

internal object RatingResponseMapper {
    fun map(ratingResponse: AssetRateInfoResponseBody, rateResponse: RateResponseBody): Rating {
        // A response with no counts maps to 0 votes and 0 likes instead of null.
        val votes = ratingResponse.totalRatings?.toInt() ?: 0
        val likes = ratingResponse.positiveRatings?.toInt() ?: 0
        // Infinite or NaN averages fall back to zero
        val average = ratingResponse.positiveRatingsPercentage?.takeIf { it.isFinite() } ?: 0f
        return Rating(
            totalRatings = votes,
            positiveRatings = likes,
            positiveRatingsPercentage = average,
            rate = rateResponse.rate,
            text = ratingResponse.text
        )
    }
}
