/*
 * Holds one JSON entry with an optional list of Long values under "dts" and an optional "path"
 * string, each null when its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesDataPojo(
    @Json(name = "dts")
    val dts: List<Long>? = null,
    @Json(name = "path")
    val path: String? = null
)
