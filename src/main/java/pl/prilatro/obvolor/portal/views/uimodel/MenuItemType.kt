/*
 * Classifies a DynamicMenuItem for menu rendering. A header, or an item with neither an in-app
 * destination nor a redirect, becomes Separator. The others become Universal or ParentMenu
 * depending on their submenus. from never returns Spacer.
 */
package pl.prilatro.obvolor.portal.views.uimodel

import pl.prilatro.obvolor.portal.models.DynamicMenuItem

enum class MenuItemType {
    Separator,
    Universal,
    ParentMenu,
    Spacer;

    companion object {
        fun from(menuItem: DynamicMenuItem): MenuItemType = when {
            menuItem.isHeader -> Separator
            menuItem.inAppDestination != null || menuItem.isRedirect -> when {
                menuItem.submenus.isNullOrEmpty() -> Universal
                else -> ParentMenu
            }

            else -> Separator
        }
    }
}
