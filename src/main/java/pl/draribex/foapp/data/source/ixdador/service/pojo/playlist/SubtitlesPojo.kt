/*
 * Holds one subtitle track: the JSON key url is read into src, and both fields default to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitlesPojo(

    @Json(name = "url")
    val src: String? = null,

    @Json(name = "language")
    val language: String? = null
)
