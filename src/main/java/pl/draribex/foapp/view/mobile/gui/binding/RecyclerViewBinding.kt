/*
 * Pushes a data-bound list of renderable items into a RecyclerView's adapter, dispatching on the
 * adapter type since only the two renderer adapters accept submitList.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.BaseRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import timber.log.Timber

object RecyclerViewBinding {
    @JvmStatic
    @BindingAdapter("listItems")
    fun bindList(recyclerView: RecyclerView, items: List<RenderableListItem>?) {
        // A null list is ignored, leaving the adapter's current items in place.
        items?.apply {
            when (recyclerView.adapter) {
                is EnumRendererAdapter<*, *> -> {
                    // Enum renderer adapters are submitted through their base type; toList hands
                    // over a new list rather than the bound instance.
                    @Suppress("UNCHECKED_CAST")
                    (recyclerView.adapter as BaseRendererAdapter<RenderableListItem>).submitList(this.toList())
                }
                is ClassRendererAdapter<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (recyclerView.adapter as ClassRendererAdapter<RenderableListItem>).submitList(this.toList())
                }
                else -> {
                    // Any other or missing adapter receives nothing, only a debug log.
                    Timber.d("no adapter found")
                }
            }
        }
    }
}
