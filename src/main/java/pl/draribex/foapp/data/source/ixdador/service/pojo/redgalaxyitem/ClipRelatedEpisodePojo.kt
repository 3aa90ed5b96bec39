/*
 * Holds an episode number, an item type and a main category string from same-named JSON keys, each
 * nullable and null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipRelatedEpisodePojo (
    @Json(name = "number")
    val number: Int? = null,
    @Json(name = "relatedProductItemType")
    val relatedProductItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedProductMainCategory")
    val relatedProductMainCategory: String? = null,
)
