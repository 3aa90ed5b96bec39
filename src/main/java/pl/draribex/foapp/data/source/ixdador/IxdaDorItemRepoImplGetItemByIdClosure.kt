/*
 * Turns a single remote ItemPojo into a domain Item through ItemConverter; getItemById maps its
 * result with it.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.domain.model.Item

internal object IxdaDorItemRepoImplGetItemByIdClosure : (ItemPojo) -> Item {
    override fun invoke(pojo: ItemPojo): Item = ItemConverter.pojoToDomain(pojo)
}
