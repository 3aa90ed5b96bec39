/*
 * Moshi model of the serial a season refers to: titles, images, and flags for showing season and
 * episode numbers.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.galverex.mobile.amb.data.galverex.service.model.images.ImageSetPojo

/**
 * All fields default to null when missing; id alone is a var and can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class ProductSeasonSerialPojo(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "images") val images: ImageSetPojo? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "originalTitle") val originalTitle: String? = null,
    @Json(name = "showSeasonNumber") val showSeasonNumber: Boolean? = null,
    @Json(name = "showEpisodeNumber") val showEpisodeNumber: Boolean? = null
)
