/*
 * Checks whether a menu item passes the login requirement.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import pl.draribex.foapp.domain.model.MenuItem

internal class TrackBottomMenuUseCaseInvokeMenuClosure1x4(private val isLoggedIn: Boolean) : Function1<MenuItem, Boolean> {
    override fun invoke(item: MenuItem): Boolean {
        // Only a logged-out user with a login-required item yields false.
        return isLoggedIn || !item.isLoginRequired
    }
}
