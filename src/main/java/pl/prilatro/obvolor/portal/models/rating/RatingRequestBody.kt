/*
 * A Gson request body that submits a rate for an asset and profile, where productId and profileId
 * serialize under the external-uid JSON keys.
 */
package pl.prilatro.obvolor.portal.models.rating

import com.google.gson.annotations.SerializedName

data class RatingRequestBody(
    @field:SerializedName("assetExternalUid") val productId: String,
    @field:SerializedName("profileExternalUid") val profileId: String,
    @field:SerializedName("profileRatingToken") val profileRatingToken: String,
    @field:SerializedName("rate") val rate: Int
)
