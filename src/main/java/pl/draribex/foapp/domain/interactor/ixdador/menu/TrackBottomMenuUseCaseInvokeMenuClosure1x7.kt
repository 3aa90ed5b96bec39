/*
 * Rejects a menu item only when online and the item requires offline mode.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseInvokeMenuClosure1x7(private val isOnline: Boolean) : Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        return !isOnline || !item.isOfflineModeRequired
    }
}
