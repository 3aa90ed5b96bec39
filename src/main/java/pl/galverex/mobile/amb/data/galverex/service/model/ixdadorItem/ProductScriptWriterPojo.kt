/*
 * Moshi-parsed holder for a script writer's name, null when absent.
 */
package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductScriptWriterPojo(
    val name: String? = null
)
