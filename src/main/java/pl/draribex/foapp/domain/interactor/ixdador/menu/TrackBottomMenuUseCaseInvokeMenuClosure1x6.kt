/*
 * Accepts a menu item when online, or when the item does not need online mode.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseInvokeMenuClosure1x6(private val isOnline: Boolean) : Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        return isOnline || !item.isOnlineModeRequired
    }
}
