/*
 * Moshi-generated JSON model for a script writer; a missing name stays null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductScriptWriterPojo(
    val name: String? = null,
)
