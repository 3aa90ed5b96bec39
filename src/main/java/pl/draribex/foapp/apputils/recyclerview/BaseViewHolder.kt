/*
 * Base for view holders that bind one item of type ITEM along with its adapter position.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in ITEM> constructor(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun onBindItem(item: ITEM, position: Int)
}
