/*
 * Holds a season number and an item type kept as a plain string, both nullable and read from
 * same-named JSON keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipRelatedSeasonPojo (
    @Json(name = "number")
    val number: Int? = null,
    @Json(name = "relatedProductItemType")
    val relatedProductItemType: String? = null,
)
