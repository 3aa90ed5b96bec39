package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/** The production key of an item (read by IxdaDorItemPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ProductProductionPojo(
    val key: String? = null
)
