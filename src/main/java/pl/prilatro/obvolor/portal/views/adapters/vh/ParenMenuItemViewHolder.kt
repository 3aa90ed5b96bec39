/*
 * Makes a menu row that shows or hides its nested submenu on tap and turns the header arrow text
 * to match. Taps on the row flip the submenu's visibility, and setIconRotation sets the open-state
 * arrow angle.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.AndroidUtils_
import pl.prilatro.obvolor.portal.views.adapters.MenuAdapter

class ParenMenuItemViewHolder(v: View) : MenuAdapter.MenuItemHolder(v), View.OnClickListener {
    val textHeaderArrow: TextView = v.findViewById(R.id.text_header_arrow)
    val submenu: View = v.findViewById(R.id.submenu)
    val items: RecyclerView = v.findViewById(R.id.items)

    init {
        // The whole row view is the click target, not just the arrow.
        v.setOnClickListener(this)
    }

    private fun setMoreIconRotation(textView: TextView, angle: Float) {
        AndroidUtils_.getInstance_(textView.context).rotateTextViewByTextBoundsCenter(textView, angle)
    }

    override fun onClick(v: View) {
        // The open state is read from the submenu's visibility itself, with no separate flag:
        // hidden means 90 degrees, shown means 270.
        if (submenu.visibility == View.VISIBLE) {
            submenu.visibility = View.GONE
            setMoreIconRotation(textHeaderArrow, 90.0f)
        } else {
            submenu.visibility = View.VISIBLE
            setMoreIconRotation(textHeaderArrow, 270.0f)
        }
    }

    /**
     * Uses the same 270-degree angle that onClick sets for a shown submenu, but leaves the
     * submenu's visibility unchanged.
     */
    fun setIconRotation() {
        AndroidUtils_.getInstance_(textHeaderArrow.context).rotateTextViewByTextBoundsCenter(textHeaderArrow, 270.0f)
    }
}
