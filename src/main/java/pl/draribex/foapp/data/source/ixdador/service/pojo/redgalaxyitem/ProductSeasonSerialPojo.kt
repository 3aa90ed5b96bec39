/*
 * Moshi-parsed serial data nested in a season, carrying titles, images and two display flags; each
 * field stays null when its key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

@JsonClass(generateAdapter = true)
data class ProductSeasonSerialPojo(
    @field:[Json(name = "id")] var id: Int? = null,
    @field:[Json(name = "images")] internal val images: ImageSetPojo? = null,
    @field:[Json(name = "title")] val title: String? = null,
    @field:[Json(name = "originalTitle")] val originalTitle: String? = null,
    @field:[Json(name = "showSeasonNumber")] val showSeasonNumber: Boolean? = null,
    @field:[Json(name = "showEpisodeNumber")] val showEpisodeNumber: Boolean? = null,
)
