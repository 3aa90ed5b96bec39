/*
 * Moshi reads a clip's link to its series from JSON: the series id, and the item type, main
 * category and slug of the related product.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys stay null, and relatedProductItemType is parsed into IxdaDorItemTypePojo rather
 * than kept as a String.
 */
@JsonClass(generateAdapter = true)
data class ClipRelatedSeriesPojo(
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "relatedProductItemType")
        val relatedProductItemType: IxdaDorItemTypePojo? = null,
        @Json(name = "relatedProductMainCategory")
        val relatedProductMainCategory: String? = null,
        @Json(name = "relatedProductSlug")
        val relatedProductSlug: String? = null
)
