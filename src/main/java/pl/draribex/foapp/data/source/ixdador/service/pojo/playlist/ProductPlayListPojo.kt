/*
 * Holds the parsed playlist response: stream sources, DRM data and subtitle tracks, each nullable
 * and defaulting to null when its JSON key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm.DrmPojo

@JsonClass(generateAdapter = true)
data class ProductPlayListPojo(
        @Json(name = "sources")
        val sources: SourcesPojo? = null,
        @Json(name = "drm")
        val drm: DrmPojo? = null,
        @Json(name = "subtitles")
        val subtitles: List<SubtitlesPojo>? = null
)
