package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/* ==========================================================================================
 * Season info
 */

@JsonClass(generateAdapter = true)
data class ProductSeasonPojo(
    var id: Int? = null,
    var serial: ProductSeasonSerialPojo? = null,
    @Json(name = "number") val seasonNumber: Int? = null
)
