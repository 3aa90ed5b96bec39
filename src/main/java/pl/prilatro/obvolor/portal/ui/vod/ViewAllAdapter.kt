/*
 * Builds on the parent adapter's holder creation and binding. It writes the optional label into
 * each bound holder and forces the item root view to a given width or height when either one is
 * set.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ViewAllAdapter(
    listener: View.OnClickListener? = null, @LayoutRes resource: Int, val viewAllLabel: String?
) : OneItemAdapter(resource, listener) {

    /**
     * Either size may be set alone, and a null one leaves that dimension as the layout gives it. A
     * change only reaches holders that are created or bound after it.
     */
    var itemHeight: Int? = null
    var itemWidth: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SimpleViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        resizeItem(holder)
        return holder
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        viewAllLabel?.let { holder.viewAllLabelTextView?.setText(it) }
        // Resizing again on bind covers reused holders that were created before itemHeight or
        // itemWidth changed.
        resizeItem(holder)
    }

    private fun resizeItem(holder: RecyclerView.ViewHolder) {
        if (itemHeight != null || itemWidth != null) {
            holder.itemView.run {
                val layoutParams = layoutParams
                Timber.d("it.width(${layoutParams.width}) = width($itemWidth) | it.height(${layoutParams.height}) = height($itemHeight)")
                if (itemWidth != null) {
                    layoutParams.width = itemWidth!!
                }
                if (itemHeight != null) {
                    layoutParams.height = itemHeight!!
                }
                this.layoutParams = layoutParams
            }
        }
    }
}
