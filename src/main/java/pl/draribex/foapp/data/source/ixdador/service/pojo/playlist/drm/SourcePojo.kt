/*
 * Holds an optional src string read from the JSON key src.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourcePojo(
    @Json(name = "src")
    val src: String? = null,
)
