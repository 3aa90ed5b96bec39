/*
 * Moshi reads a clip's link to an episode from JSON: the episode number, and the item type and
 * main category of the related product.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class ClipRelatedEpisodePojo(
        @Json(name = "number")
        val number: Int? = null,
        @Json(name = "relatedProductItemType")
        val relatedProductItemType: IxdaDorItemTypePojo? = null,
        @Json(name = "relatedProductMainCategory")
        val relatedProductMainCategory: String? = null
)
