/*
 * Shows a drawer entry that owns a nested submenu list and expands or collapses it on tap. A click
 * switches the submenu between VISIBLE and GONE and rotates the header arrow to match: 90 degrees
 * when collapsed, 270 when expanded. bind fills only the label, icon and accessibility text and
 * does not touch the submenu. indicateExpandedState lets a caller set the arrow to match a known
 * state without changing visibility.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.AndroidUtils_
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemUi

class ParentMenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val image: ImageView = view.findViewById(R.id.image)
    val text: TextView = view.findViewById(R.id.text)
    val background: View = view.findViewById(R.id.background)
    val textHeaderArrow: TextView = view.findViewById(R.id.text_header_arrow)
    val submenu: View = view.findViewById(R.id.submenu)
    val items: RecyclerView = view.findViewById(R.id.items)

    init {
        view.setOnClickListener(this)
        // Posted, so the initial collapsed rotation runs on a later main-thread pass and not
        // during construction.
        view.post { setMoreIconRotation(textHeaderArrow, 90f) }
    }

    override fun onClick(v: View) {
        if (submenu.visibility == View.VISIBLE) {
            submenu.visibility = View.GONE
            setMoreIconRotation(textHeaderArrow, 90f)
        } else {
            submenu.visibility = View.VISIBLE
            setMoreIconRotation(textHeaderArrow, 270f)
        }
    }

    fun bind(item: MenuItemUi, imageLoaderBridge: ImageLoaderBridge) {
        text.text = item.realLabel
        text.isSelected = item.isSelected
        text.tag = item.menuItem.inAppDestination
        if (TextUtils.isEmpty(item.menuItem.iconUrl)) {
            // INVISIBLE keeps the icon's space, so labels line up with rows that have icons.
            image.visibility = View.INVISIBLE
        } else {
            image.visibility = View.VISIBLE
            imageLoaderBridge.fromUrl(item.menuItem.iconUrl).loadInto(image)
        }
        itemView.contentDescription = item.realLabel
    }

    private fun setMoreIconRotation(textView: TextView, rotation: Float) {
        val utils = AndroidUtils_.getInstance_(textView.context)
        utils.rotateTextViewByTextBoundsCenter(textView, rotation)
    }

    /**
     * Only rotates the arrow; the submenu's visibility is left as it is.
     */
    fun indicateExpandedState(isExpanded: Boolean) {
        val rotation = if (isExpanded) 270f else 90f
        setMoreIconRotation(textHeaderArrow, rotation)
    }
}
