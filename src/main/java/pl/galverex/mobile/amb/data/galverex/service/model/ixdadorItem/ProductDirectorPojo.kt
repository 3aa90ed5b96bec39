/*
 * Moshi-parsed holder for a director's name, defaulting to null when absent.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDirectorPojo(
    val name: String? = null
)
