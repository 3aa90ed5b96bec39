/*
 * Renders the navigation drawer as a flat list of MenuItemUi rows, diffed through the MenuItemUi
 * callback passed to ListAdapter. getItemViewType picks one of three holder kinds,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according to
 * itemType, so these methods must agree on which item types land on which holders. Parent rows
 * host their own nested list driven by a SubMenuAdapter, and clicks from either level end in
 * onMenuItemClick with the clicked item and, for children, its parent.
 */
package pl.prilatro.obvolor.portal.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.databinding.MenuItemBinding
import pl.prilatro.obvolor.portal.models.DynamicMenuItem
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.views.adapters.vh.MenuItemHolder
import pl.prilatro.obvolor.portal.views.adapters.vh.ParentMenuItemViewHolder
import pl.prilatro.obvolor.portal.views.adapters.vh.SeparatorHolder
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemType
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemUi

/**
 * onMenuItemClick is a var, and the click lambdas read the property when they run, so a handler
 * swapped in later is used even by rows bound earlier.
 */
class DynamicNavigationDrawerAdapter(
        private val mainActivity: MainActivity,
        private val imageLoaderBridge: ImageLoaderBridge,
        var onMenuItemClick: (DynamicMenuItem, DynamicMenuItem?) -> Unit)
    : ListAdapter<MenuItemUi, RecyclerView.ViewHolder>(MenuItemUi) {

    /**
     * Separator and Spacer share one holder type; every other item is split only by hasSubmenus,
     * e.g. an item with two submenus gets TYPE_MENU_WITH_SUBMENUS_ITEM and one with none gets
     * TYPE_MENU_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).itemType) {
            MenuItemType.Separator, MenuItemType.Spacer -> TYPE_MENU_SEPARATOR
            else -> when (getItem(position).hasSubmenus()) {
                true -> TYPE_MENU_WITH_SUBMENUS_ITEM
                else -> TYPE_MENU_ITEM
            }
        }
    }

    /**
     * Each view type maps to one layout and holder class; any value other than the three constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_MENU_ITEM -> MenuItemBinding.inflate(layoutInflater, parent, false)
                    .let(::MenuItemHolder)
            TYPE_MENU_WITH_SUBMENUS_ITEM -> layoutInflater
                    .inflate(R.layout.menu_item_with_submenus, parent, false)
                    .let(::ParentMenuItemViewHolder)
            TYPE_MENU_SEPARATOR -> layoutInflater
                    .inflate(R.layout.menu_separator, parent, false)
                    .let(::SeparatorHolder)
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    /**
     * The casts below expect the holder that getItemViewType routed for this position:
     * MenuItemHolder for Universal, ParentMenuItemViewHolder for ParentMenu, SeparatorHolder for
     * Separator and Spacer.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The menu item's name doubles as the label shown on Separator rows.
        val itemType = item.menuItem.name
        when (item.itemType) {
            MenuItemType.Universal -> {
                (viewHolder as MenuItemHolder).bind(imageLoaderBridge, item) {
                    // Top-level items have no parent, so null goes in the second argument.
                    onMenuItemClick(it, null)
                }
            }
            MenuItemType.ParentMenu -> {
                val menuHolder = viewHolder as ParentMenuItemViewHolder
                menuHolder.bind(item, imageLoaderBridge)
                val subMenuItems = item.menuItem.submenus
                val selectedName = item.selectedChild?.name
                // A new child adapter is built on each bind, so the highlighted child follows the
                // selectedChild of whichever item is now bound to this recycled holder.
                val subMenuAdapter = SubMenuAdapter(subMenuItems, selectedName) { clickedItem ->
                    mainActivity.closeNavigationDrawer()
                    onMenuItemClick(clickedItem, item.menuItem)
                }
                // The layout manager is also replaced on every bind rather than kept from an
                // earlier item.
                menuHolder.items.layoutManager = LinearLayoutManager(mainActivity)
                menuHolder.items.adapter = subMenuAdapter
                // Expansion comes from the model on every bind, so a recycled holder never keeps
                // another item's open or closed state.
                expandSubMenu(item.shouldBeExpanded, menuHolder)
            }
            MenuItemType.Separator -> (viewHolder as SeparatorHolder).let {
                it.itemView.visibility = View.VISIBLE
                it.setText(itemType)
            }
            // INVISIBLE keeps the separator's space in the layout, so a Spacer adds a gap without
            // showing any text.
            MenuItemType.Spacer -> {
                (viewHolder as SeparatorHolder).let {
                    // Recycled separator holders may later be bound as Separator, and that path
                    // restores visibility.
                    it.itemView.visibility = View.INVISIBLE
                }
            }
            else -> throw IllegalArgumentException("unsupported view type ${item.realLabel}")
        }
    }

    /**
     * GONE on collapse removes the submenu from the layout entirely, unlike the INVISIBLE used for
     * spacers; both branches also update the holder's expand indicator.
     */
    private fun expandSubMenu(expanded: Boolean, holder: ParentMenuItemViewHolder) {
        if (expanded) {
            holder.indicateExpandedState(true)
            holder.submenu.visibility = View.VISIBLE
        } else {
            holder.indicateExpandedState(false)
            holder.submenu.visibility = View.GONE
        }
    }

    interface Provider {
        fun startSignIn()
        fun startSignOut()
    }

    companion object {
        /**
         * These values only need to differ from one another, since they identify holder kinds
         * within this adapter.
         */
        private const val TYPE_MENU_ITEM = 5001
        private const val TYPE_MENU_WITH_SUBMENUS_ITEM = 5000
        private const val TYPE_MENU_SEPARATOR = 5002
    }
}
