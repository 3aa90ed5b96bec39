/*
 * Makes a menu item show a fixed favourite flag: it sets the item's checked state to the flag and
 * picks a matching heart icon.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.view.MenuItem

import pl.draribex.foapp.view.mobile.R

internal class OttPlaybackFragmentLoadDataClosure2x1(val isFavourite: Boolean) : ((MenuItem) -> Unit) {
    override fun invoke(menuItem: MenuItem) {
        // True gives the filled ic_heart_24 and false gives the outlined ic_heart_border_24.
        val resId = if (isFavourite) R.drawable.ic_heart_24 else R.drawable.ic_heart_border_24
        menuItem.run {
            setChecked(isFavourite)
            setIcon(resId)
        }
    }
}
