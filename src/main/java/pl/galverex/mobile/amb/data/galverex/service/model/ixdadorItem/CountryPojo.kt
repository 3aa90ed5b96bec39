/*
 * Holds one country read from JSON by Moshi.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key externalUid fills the property code, which is null when that key is absent.
 */
@JsonClass(generateAdapter = true)
data class CountryPojo(
        @Json(name = "externalUid")
        val code: String? = null
)
