/*
 * Holds a single optional "path" string from JSON, which is null when the key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPreviewPojo(
    @Json(name = "path")
    val path: String? = null
)
