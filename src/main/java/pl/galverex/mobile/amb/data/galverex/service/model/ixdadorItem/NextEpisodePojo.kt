package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Extends IxdaDorItemPojo. The JSON key seasonNumber maps to the property episodeSeasonNumber.
 */
@JsonClass(generateAdapter = true)
data class NextEpisodePojo(
        @Json(name = "seasonId")
        val seasonId: Int? = null,
        @Json(name = "seasonNumber")
        val episodeSeasonNumber: Int? = null
) : IxdaDorItemPojo()
