package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/** The provider key of an item (read by IxdaDorItemPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ProductProviderPojo(
    val key: String? = null
)
