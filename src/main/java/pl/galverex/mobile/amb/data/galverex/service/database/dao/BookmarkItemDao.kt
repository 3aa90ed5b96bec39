/*
 * Process-wide in-memory map of items keyed by id and type; calling setItem again with the same
 * key replaces the earlier item.
 */
package pl.galverex.mobile.amb.data.galverex.service.database.dao

import pl.galverex.mobile.amb.domain.model.product.IxdaDorItem

object BookmarkItemDao {

  private val items = HashMap<IxdaDorItem.Key, IxdaDorItem>()

  fun setItem(item: IxdaDorItem) {
    items[IxdaDorItem.Key(item.id, item.type)] = item
  }

  fun getItem(key: IxdaDorItem.Key): IxdaDorItem? {
    return items[key]
  }
}
