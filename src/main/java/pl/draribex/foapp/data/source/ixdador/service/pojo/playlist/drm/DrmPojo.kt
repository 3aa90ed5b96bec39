/*
 * Holds two optional sources read from the JSON keys WIDEVINE and CLEAR_KEY; each stays null when
 * its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmPojo(
    @Json(name = "WIDEVINE")
    val widevine: SourcePojo? = null,
    @Json(name = "CLEAR_KEY")
    val clearKey: SourcePojo? = null,
)
