package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.domain.model.Item

/**
 * Converts an ItemPojo into the minimal Item holding only an id and a type; the id falls back to
 * -123 when absent.
 */
object ItemConverter : Converter<Item, ItemPojo, Nothing> {
    /**
     * The type is resolved through toType, the same mapping used for an episode's splash screen.
     */
    override fun pojoToDomain(pojo: ItemPojo) = Item(
        // -123 marks an item without an id
        id = pojo.id ?: -123,
        type = toType(pojo.type)
    )
}
