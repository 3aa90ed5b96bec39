package pl.prilatro.obvolor.portal.fragments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

/**
 * My list, opened from the drawer: the signed-in viewer's favourites from the stand-in in their section; once the
 * last is removed the screen says the list is empty. Reminders, reached by the drawer's reminders link, list a
 * programme reminded through the app and open it.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest : StubServerTest() {
    @After fun signOut() = MainHost.guest()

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

    @Test
    fun aReminderSetInTheAppIsListedAndOpensItsProgramme() {
        MainHost.login("ona@example.lt", "Ona2024")
        val now = Instant.now()
        val programme = KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java)
            .getEpg(now.plusSeconds(86400), now.plusSeconds(2 * 86400), listOf(701)).blockingGet().first()
        val reminders = KoinJavaComponent.get<RemindersManager>(RemindersManager::class.java)
        // an add during the manager's first load is dropped: asked again until it takes
        assertTrue(idleUntil { reminders.isReminderSetForProduct(programme.id).also { if (!it) reminders.addReminder(programme) } })
        val main = MainHost.launched()
        MainHost.drawerItem(main, "Priminimai")
        assertTrue(shown(main).toString(), idleUntil { shown(main).contains(programme.title) })

        val section = main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG)!!.childFragmentManager
            .findFragmentByTag(FavouritesFragment.TAG_PREFIX + FavoritesManager.FavouriteType.EpgProgramme.name)!!
        val list = section.requireView().findViewById<RecyclerView>(R.id.products)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is TvPlayDetailsFragment })
    }
}
