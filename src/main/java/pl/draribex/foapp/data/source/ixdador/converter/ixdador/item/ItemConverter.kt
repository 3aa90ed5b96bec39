/*
 * Converts an item pojo into a small domain Item holding only its id and type, and translates the
 * pojo type enum into the domain type through an extension that this conversion uses.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object ItemConverter : Converter<Nothing, ItemPojo, Item> {
    override fun pojoToDomain(pojo: ItemPojo) = Item(
        // -123 marks an item without an id
        id = pojo.id ?: -123,
        type = pojo.type.toDomain()
    )
}

/**
 * The when has no else branch, so it must name every pojo constant, and adding a constant to the
 * pojo type stops compilation until it is mapped here.
 */
fun IxdaDorItemTypePojo.toDomain() = when (this) {
    IxdaDorItemTypePojo.VOD -> IxdaDorItem.Type.VOD
    IxdaDorItemTypePojo.BANNER -> IxdaDorItem.Type.BANNER
    IxdaDorItemTypePojo.EPISODE -> IxdaDorItem.Type.EPISODE
    IxdaDorItemTypePojo.LIVE -> IxdaDorItem.Type.OTT_LIVE
    IxdaDorItemTypePojo.SERIAL -> IxdaDorItem.Type.SERIAL
    IxdaDorItemTypePojo.SEASON -> IxdaDorItem.Type.SEASON
    IxdaDorItemTypePojo.PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
    // Category and detail entries collapse to one domain type, so the domain side cannot tell them
    // apart.
    IxdaDorItemTypePojo.CATEGORY, IxdaDorItemTypePojo.DETAIL -> IxdaDorItem.Type.DETAIL
    IxdaDorItemTypePojo.SECTION -> IxdaDorItem.Type.SECTION
    IxdaDorItemTypePojo.CATCH_UP -> IxdaDorItem.Type.CATCH_UP
    IxdaDorItemTypePojo.BUNDLE -> IxdaDorItem.Type.BUNDLE
    IxdaDorItemTypePojo.CLIP -> IxdaDorItem.Type.CLIP
    // Both unset and unrecognised pojo types end up as NOT_KNOWN.
    IxdaDorItemTypePojo.NOT_DEFINED, IxdaDorItemTypePojo.NOT_KNOWN -> IxdaDorItem.Type.NOT_KNOWN
}
