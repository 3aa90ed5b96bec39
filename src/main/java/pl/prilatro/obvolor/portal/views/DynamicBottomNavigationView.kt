/*
 * Bottom navigation bar filled from a list of menu items. Each item's id is the hash of its in-app
 * destination, so a destination and its item are matched by that hash alone. The remembered id
 * lets the highlight be hidden and restored later, and every new item list checks it again.
 */
package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.prilatro.obvolor.portal.models.DynamicMenuItem

/**
 * Bottom bar whose items come from the API menu: each item's menu id is the hash of its in-app
 * destination (MainActivity finds the clicked item by that id). The checked item is remembered,
 * so it can be restored after a screen that hides the highlight.
 */
class DynamicBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {

    private var rememberedItemId: Int? = null

    fun setMenuItems(items: List<DynamicMenuItem>?) {
        menu.clear()
        // Items beyond maxItemCount are dropped, and the order on the bar follows the list index.
        items.orEmpty().take(maxItemCount).forEachIndexed { index, item ->
            val menuItem = menu.add(Menu.NONE, item.inAppDestination.hashCode(), index, item.name)
            item.inAppImageResourceId?.let { menuItem.setIcon(it) }
        }
        restoreMenuPosition()
    }

    /** Checks the item of [item]; with [suppressHighlight] it is only remembered. */
    fun setSelectedMenuItem(item: DynamicMenuItem?, suppressHighlight: Boolean) {
        // A null item or a null destination changes nothing, not even the remembered id.
        val id = item?.inAppDestination?.hashCode() ?: return
        rememberedItemId = id
        if (suppressHighlight) {
            uncheckAllItems()
        } else {
            restoreMenuPosition()
        }
    }

    fun uncheckAllItems() {
        // In an exclusive group any change to checked selects that item. Exclusivity is therefore
        // turned off while all items are unchecked and turned back on afterwards.
        menu.setGroupCheckable(Menu.NONE, true, false)
        for (i in 0 until menu.size()) {
            menu.getItem(i).isChecked = false
        }
        menu.setGroupCheckable(Menu.NONE, true, true)
    }

    fun restoreMenuPosition() {
        val id = rememberedItemId ?: return
        // An id no longer in the menu is ignored.
        menu.findItem(id)?.isChecked = true
    }
}
