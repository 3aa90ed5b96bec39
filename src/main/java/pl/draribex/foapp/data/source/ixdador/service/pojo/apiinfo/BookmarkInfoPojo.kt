/*
 * Holds optional minTime and percentageWatched integers, both defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkInfoPojo(
    val minTime: Int? = null,
    val percentageWatched: Int? = null
)
