/*
 * Holds an optional name and key, both null by default, mapped by @Json to JSON keys of the same
 * names.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenrePojo(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "key")
    val key: String? = null
) {
}
