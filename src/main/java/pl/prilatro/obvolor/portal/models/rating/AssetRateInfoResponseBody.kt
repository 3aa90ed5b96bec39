package pl.prilatro.obvolor.portal.models.rating

import o.isSupported

/**
 * Every field is nullable, so missing JSON keys decode to null rather than failing.
 */
data class AssetRateInfoResponseBody(
    @field:isSupported(ArtificialStackFrames = "totalRatings") val totalRatings: Int?,
    @field:isSupported(ArtificialStackFrames = "positiveRatings") val positiveRatings: Int?,
    @field:isSupported(ArtificialStackFrames = "positiveRatingsPercentage") val positiveRatingsPercentage: Float?,
    @field:isSupported(ArtificialStackFrames = "text") val text: String?
)
