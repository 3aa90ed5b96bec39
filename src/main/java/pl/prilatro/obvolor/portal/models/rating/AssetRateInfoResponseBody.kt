/*
 * A response body mapped by Gson that holds rating totals, the positive count, the positive
 * percentage and text, each nullable and left null when the JSON omits it.
 */
package pl.prilatro.obvolor.portal.models.rating

import com.google.gson.annotations.SerializedName

data class AssetRateInfoResponseBody(
    @field:SerializedName("totalRatings") val totalRatings: Int?,
    @field:SerializedName("positiveRatings") val positiveRatings: Int?,
    @field:SerializedName("positiveRatingsPercentage") val positiveRatingsPercentage: Float?,
    @field:SerializedName("text") val text: String?
)
