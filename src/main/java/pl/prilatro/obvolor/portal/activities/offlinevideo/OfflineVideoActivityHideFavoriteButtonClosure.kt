package pl.prilatro.obvolor.portal.activities.offlinevideo

import android.view.MenuItem

/**
 * Hides the favorite action in the offline player menu.
 */
internal object OfflineVideoActivityHideFavoriteButtonClosure : (MenuItem) -> Unit {

    /**
     * Sets visibility to false and nothing else, so the item stays in the menu.
     */
    override fun invoke(menuItem: MenuItem) {
        menuItem.isVisible = false
    }
}
