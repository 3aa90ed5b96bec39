/*
 * Keeps IxdaDorItem objects in a process-wide in-memory map keyed by id and type. setItem replaces
 * any earlier item with the same key.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object BookmarkItemDao {

    private val items = HashMap<IxdaDorItem.Key, IxdaDorItem>()

    fun getItem(key: IxdaDorItem.Key): IxdaDorItem? = items[key]

    fun setItem(item: IxdaDorItem) {
        items[IxdaDorItem.Key(item.id, item.type)] = item
    }
}
