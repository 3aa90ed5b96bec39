/*
 * A rating summary with non-null totals and percentage, plus an optional rate and text.
 */
package pl.prilatro.obvolor.portal.models.rating

data class Rating(
    val totalRatings: Int,
    val positiveRatings: Int,
    val positiveRatingsPercentage: Float,
    val rate: Int?,
    val text: String?
)
