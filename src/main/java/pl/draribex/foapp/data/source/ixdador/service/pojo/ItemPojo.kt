/*
 * Holds an optional numeric id and an item type that defaults to NOT_DEFINED when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

@JsonClass(generateAdapter = true)
data class ItemPojo(
    val id: Int? = null,
    val type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED
)
