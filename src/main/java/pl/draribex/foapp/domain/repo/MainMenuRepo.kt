/*
 * Declares the main and bottom menus as streams, refreshed through updateMainMenu.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.MenuItem

interface MainMenuRepo {
    val mainMenu: Observable<List<MenuItem>>
    val bottomMenu: Observable<List<MenuItem>>

    fun updateMainMenu(invalidate: Boolean = false): Completable
    /**
     * Synchronous, unlike the Rx members; all four flags must be passed, since none has a default.
     */
    fun getMainMenuEmbeddedItem(loggedIn: Boolean, depth: Int, invalidate: Boolean, ignoreMenuUrl: Boolean): List<MenuItem>
}
