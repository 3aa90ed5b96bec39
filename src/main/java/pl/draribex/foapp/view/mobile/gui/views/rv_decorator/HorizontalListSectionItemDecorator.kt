/*
 * Adds a small gap to the right of each item in a horizontal list except the last, so the list
 * ends flush.
 */
package pl.draribex.foapp.view.mobile.gui.views.rv_decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.R

class HorizontalListSectionItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val adapterItemCount: Int = parent.adapter?.itemCount ?: 0

        // A list with a single item still gets the gap. With 5 items, position 4 gets 0 and
        // positions 0–3 get spacingXSmall.
        if (adapterPosition == adapterItemCount - 1 && adapterItemCount > 1) {
            outRect.right = 0
        } else {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.spacingXSmall)
        }
    }
}
