/*
 * Extracts a menu item's order number, returning null when the item carries none.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal object TrackBottomMenuUseCaseInvokeMenuClosure1x2 : Function1<MenuItem, Int?> {
    override fun invoke(item: MenuItem): Int? {
        return item.orderNumber
    }
}
