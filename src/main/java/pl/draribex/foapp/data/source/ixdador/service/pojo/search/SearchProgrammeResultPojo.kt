/*
 * Holds search results as a list of items, which is empty when the JSON has no "items" key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SearchProgrammeResultPojo(val items: List<IxdaDorItemPojo> = listOf())
