/*
 * Stateless singleton that hides whatever menu item it is given.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.view.MenuItem

internal object OttPlaybackFragmentSetupPlayerViewClosure1x4 : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        menuItem.isVisible = false
    }
}
