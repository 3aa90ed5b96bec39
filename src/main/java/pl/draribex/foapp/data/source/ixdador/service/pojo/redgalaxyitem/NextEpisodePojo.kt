/*
 * Holds a season id and season number, each null when its JSON key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextEpisodePojo(

    @Json(name = "seasonId")
    val seasonId: Int? = null,

    @Json(name = "seasonNumber")
    val episodeSeasonNumber: Int? = null

): IxdaDorItemPojo()
