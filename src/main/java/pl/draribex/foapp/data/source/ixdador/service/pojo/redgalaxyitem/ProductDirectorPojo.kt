package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/** A director of an item (read by IxdaDorItemPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ProductDirectorPojo(
    val name: String? = null
)
