/*
 * Holds a clip's related series as four optional fields. Each field maps to the JSON key named in
 * @Json and is null when that key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
