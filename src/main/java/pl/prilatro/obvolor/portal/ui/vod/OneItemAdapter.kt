/*
 * Shows exactly one row inflated from a fixed layout, for example a header or footer that can be
 * joined with other adapters. SimpleViewHolder receives the layout, the parent and the optional
 * click listener, and binding does nothing because the row has no data.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class OneItemAdapter(
    @LayoutRes private val layoutRes: Int,
    private val onClickListener: View.OnClickListener? = null
) : RecyclerView.Adapter<SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        SimpleViewHolder(layoutRes, parent, onClickListener)

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) = Unit

    override fun getItemCount() = 1

    /**
     * Using the layout id as the view type keeps rows from different OneItemAdapters with
     * different layouts apart when they share a view pool.
     */
    override fun getItemViewType(position: Int) = layoutRes
}
