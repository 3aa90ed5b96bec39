/*
 * Moshi-parsed holder for a language name, null when the key is missing.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLanguagePojo(
    val name: String? = null
)
