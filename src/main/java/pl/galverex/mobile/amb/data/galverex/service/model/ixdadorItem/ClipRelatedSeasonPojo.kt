package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the episode and series DTOs, relatedProductItemType here stays a raw String and is not
 * mapped to IxdaDorItemTypePojo.
 */
@JsonClass(generateAdapter = true)
data class ClipRelatedSeasonPojo(
        @Json(name = "number")
        val number: Int? = null,
        @Json(name = "relatedProductItemType")
        val relatedProductItemType: String? = null
)
