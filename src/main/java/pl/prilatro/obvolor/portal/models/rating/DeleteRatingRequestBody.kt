/*
 * A Gson request body that identifies a rating to delete, where productId serializes as
 * assetExternalUid and profileId as profileExternalUid.
 */
package pl.prilatro.obvolor.portal.models.rating

import com.google.gson.annotations.SerializedName

data class DeleteRatingRequestBody(
    @field:SerializedName("assetExternalUid") val productId: String,
    @field:SerializedName("profileExternalUid") val profileId: String,
    @field:SerializedName("profileRatingToken") val profileRatingToken: String,
)
