package pl.prilatro.obvolor.portal.models.rating

import o.isSupported

/**
 * Kotlin names differ from the serialized keys: productId goes out as assetExternalUid.
 */
data class DeleteRatingRequestBody(
    @field:isSupported(ArtificialStackFrames = "assetExternalUid") val productId: String,
    @field:isSupported(ArtificialStackFrames = "profileExternalUid") val profileId: String,
    @field:isSupported(ArtificialStackFrames = "profileRatingToken") val profileRatingToken: String,
)
