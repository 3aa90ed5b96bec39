/*
 * Identifies an item by numeric id plus its IxdaDorItem type.
 */
package pl.draribex.foapp.domain.model

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Item(
    val id: Int,
    val type: IxdaDorItem.Type
)
