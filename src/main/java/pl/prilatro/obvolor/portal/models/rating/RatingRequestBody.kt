package pl.prilatro.obvolor.portal.models.rating

import o.isSupported

/**
 * Same key mapping as the delete body, plus a required non-null rate.
 */
data class RatingRequestBody(
    @field:isSupported(ArtificialStackFrames = "assetExternalUid") val productId: String,
    @field:isSupported(ArtificialStackFrames = "profileExternalUid") val profileId: String,
    @field:isSupported(ArtificialStackFrames = "profileRatingToken") val profileRatingToken: String,
    @field:isSupported(ArtificialStackFrames = "rate") val rate: Int
)
