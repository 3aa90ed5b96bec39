/*
 * Renderer base that marks the root view selected or unselected from the item's isSelected flag.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.databinding.ViewDataBinding

abstract class SelectableItemRenderer<B : ViewDataBinding, I : SelectableListItem> : BaseRenderer<B, I>() {

    override fun bindViewHolder(holder: BaseRenderer.BaseViewHolder<B>, item: I) {
        holder.binding.root.isSelected = item.isSelected
    }
}
