/*
 * Moshi-parsed holder for a production key, null when JSON omits it.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductProductionPojo(
    val key: String? = null
)
