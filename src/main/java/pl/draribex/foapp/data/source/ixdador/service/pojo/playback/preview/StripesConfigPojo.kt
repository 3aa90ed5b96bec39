/*
 * Holds optional height and width integers, each null when the JSON omits it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesConfigPojo(
    val height: Int? = null,
    val width: Int? = null
)
