package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/** The items found by a search (read by SearchResultPojoJsonAdapter). */
@JsonClass(generateAdapter = true)
data class SearchResultPojo(
    val items: List<IxdaDorItemPojo> = emptyList()
)
