/*
 * Tests whether a menu item is enabled, passing the item's own flag through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal object TrackBottomMenuUseCaseInvokeMenuClosure1x3 : Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        return item.isEnabled
    }
}
