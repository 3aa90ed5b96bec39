/*
 * Inflates a layout into a RecyclerView holder, sets the optional click listener on its root view,
 * and looks up an optional label view.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import pl.prilatro.obvolor.portal.R

class SimpleViewHolder(@LayoutRes layoutResource: Int, parent: ViewGroup, private val onClickListener: View.OnClickListener? = null) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutResource, parent, false).apply {
        this.setOnClickListener(onClickListener)
    }
) {

    val viewAllLabelTextView: TextView?

    init {
        // If the lookup throws, the label is left null, so callers must null-check it.
        viewAllLabelTextView = try {
            itemView.findViewById(R.id.view_all_text)
        } catch (e: Throwable) {
            null
        }
    }
}
