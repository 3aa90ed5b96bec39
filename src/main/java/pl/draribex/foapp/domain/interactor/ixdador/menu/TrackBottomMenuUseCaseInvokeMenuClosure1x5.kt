/*
 * Rejects a menu item only when the user is logged in and the item requires logout.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseInvokeMenuClosure1x5(private val isLoggedIn: Boolean) :
    Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        // When logged out, this is true for every item.
        return !isLoggedIn || !item.isLogoutRequired
    }
}
