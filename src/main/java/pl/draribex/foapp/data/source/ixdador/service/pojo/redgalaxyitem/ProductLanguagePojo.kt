package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/** An audio or subtitle language of an item (read by IxdaDorItemPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ProductLanguagePojo(
    val name: String? = null
)
