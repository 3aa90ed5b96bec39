/*
 * Diffs items by delegating to the old item's own itemCallback, only when both share a concrete
 * class. Items of different classes are never the same. A null payload makes changed items rebind
 * fully.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

class DefaultDiffCallback<T: RenderableListItem>: DiffUtil.ItemCallback<T>()  {

    override fun areItemsTheSame(oldItem: T, newItem: T) =
        if(oldItem::class.java == newItem::class.java) (oldItem.itemCallback as DiffUtil.ItemCallback<T>).areItemsTheSame(oldItem, newItem) else false

    override fun areContentsTheSame(oldItem: T, newItem: T) =
        if(oldItem::class.java == newItem::class.java) (oldItem.itemCallback as DiffUtil.ItemCallback<T>).areContentsTheSame(oldItem, newItem) else false

    override fun getChangePayload(oldItem: T, newItem: T): Any? = null

}
