package pl.prilatro.obvolor.portal.fragments

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.MainHost.idleUntil
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.managers.FavoritesManager

/**
 * My list, opened from the drawer: the signed-in viewer's favourites from the stand-in in their section; once the
 * last is removed the screen says the list is empty.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { MainHost.server.start().useForApp() }
        @AfterClass @JvmStatic fun end() = MainHost.server.stop()
    }

    @After fun stop() { MainHost.guest(); MainHost.close() }

    @Test
    fun favouritesAreListedAndRemovingTheLastLeavesThePlaceholder() {
        MainHost.login("ona@example.lt", "Ona2024")
        val favourites = KoinJavaComponent.get<FavoritesManager>(FavoritesManager::class.java)
        favourites.addToFavorite(302)
        assertTrue(idleUntil { favourites.isFavorite(302) && !favourites.isOperationInProgress(302) })
        val main = MainHost.launched()
        MainHost.drawerItem(main, "Mano sąrašas")
        assertTrue(idleUntil { shown(main).contains("Šiaurės vėjas") })

        favourites.removeFromFavorite(302)
        assertTrue(idleUntil { !shown(main).contains("Šiaurės vėjas") })
        assertTrue(shown(main).contains(main.getString(R.string.no_favourites_placeholder)))
    }
}
