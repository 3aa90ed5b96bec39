/*
 * Wraps a DynamicMenuItem with selection and expansion state for a RecyclerView list. Its
 * companion is the DiffUtil callback. The label and item type are computed once, at construction.
 */
package pl.prilatro.obvolor.portal.views.uimodel

import androidx.recyclerview.widget.DiffUtil
import pl.prilatro.obvolor.portal.models.DynamicMenuItem

data class MenuItemUi(
    val menuItem: DynamicMenuItem,
    val isSelected: Boolean = false,
    val shouldBeExpanded: Boolean = false,
    val selectedChild: DynamicMenuItem? = null,
) {
    val realLabel: String = menuItem.name
    val itemType = MenuItemType.from(menuItem)

    fun hasSubmenus(): Boolean {
        return !menuItem.submenus.isNullOrEmpty()
    }

    companion object : DiffUtil.ItemCallback<MenuItemUi>() {
        override fun areItemsTheSame(
            oldItem: MenuItemUi,
            newItem: MenuItemUi
        ): Boolean {
            // Compares identity, so a copy, such as one with isSelected toggled, counts as a
            // different item rather than a content change.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: MenuItemUi,
            newItem: MenuItemUi
        ): Boolean {
            // Data-class equality covers only the four constructor properties, not realLabel or
            // itemType.
            return oldItem == newItem
        }
    }
}
