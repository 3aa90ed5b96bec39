/*
 * Holds a single optional Int, livePreviewIntervalSeconds, which defaults to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailerInfoPojo(
    val livePreviewIntervalSeconds: Int? = null
)
