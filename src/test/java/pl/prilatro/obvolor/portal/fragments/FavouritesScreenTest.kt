/*
 * Drives the favourites and reminders screens end to end through MainHost. Each test signs a
 * viewer in, changes state through the app's own managers or through taps, then polls the rendered
 * view tree with idleUntil until the expected text or fragment appears. The first test adds a
 * favourite through the FavoritesManager taken from Koin before launching, so the section already
 * holds it when the drawer row opens it. The second walks from the bottom bar's live list into a
 * channel guide, sets a reminder on tomorrow's second programme, and opens that programme from the
 * reminders section.
 */
package pl.prilatro.obvolor.portal.fragments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.epg.EpgChannelFragment
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.utils.Strings

/**
 * My list, opened from the drawer: the signed-in viewer's favourites from the stand-in in their section; once the
 * last is removed the screen says the list is empty. Reminders, reached by the drawer's reminders link, list a
 * programme reminded from a channel's guide and open it.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest : StubServerTest() {
    /**
     * Runs after every test, so the next one starts as a guest whatever this one signed in; the
     * login manager is a singleton and keeps its state between tests.
     */
    @After fun signOut() = MainHost.guest()

    @Test
    fun favouritesAreListedAndRemovingTheLastLeavesThePlaceholder() {
        MainHost.login("ona@example.lt", "Ona2024")
        val favourites = KoinJavaComponent.get<FavoritesManager>(FavoritesManager::class.java)
        favourites.addToFavorite(302)
        // The add runs asynchronously, so this waits until id 302 reads as a favourite and no
        // operation on it is pending. Only then does the launch load the list, so it cannot miss
        // the entry or race the request.
        assertTrue(idleUntil { favourites.isFavorite(302) && !favourites.isOperationInProgress(302) })
        val main = MainHost.launched()
        // The label is matched against each drawer row's contentDescription, not its shown text.
        MainHost.drawerItem(main, "Mano sąrašas")
        assertTrue(idleUntil { shown(main).contains("Šiaurės vėjas") })

        // The removal happens while the section is on screen, which checks that the list refreshes
        // without being reopened. 302 was the only favourite added, so removing it should empty
        // the list.
        favourites.removeFromFavorite(302)
        assertTrue(idleUntil { !shown(main).contains("Šiaurės vėjas") })
        // This is asserted only after the title has gone, so the placeholder is checked once the
        // refresh has happened.
        assertTrue(shown(main).contains(main.getString(R.string.no_favourites_placeholder)))
    }

    @Test
    fun aReminderSetFromTheGuideIsListedAndOpensItsProgramme() {
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        // the live list of the bottom bar opens a channel's guide; its day strip turns to tomorrow
        val guide = MainHost.firstChannelsGuide(main)
        // The guide's page is looked up afresh on each call because the pager can replace its
        // child fragments. The page wanted is the one whose channelId argument equals the channel
        // the guide displays.
        val page = { guide.childFragmentManager.fragments.filterIsInstance<EpgChannelFragment>().firstOrNull { it.requireArguments().getInt("channelId") == guide.displayChannelId } }
        // A size above zero means the day's programmes have loaded; a missing page counts as zero.
        assertTrue("the guide's day", idleUntil { (page()?.size() ?: 0) > 0 })
        // Measures and lays the guide out at 1080 by 4000, so its lists create item views,
        // including the day strip's label for tomorrow.
        MainHost.laidOut(guide.requireView())
        val time = TimeProvider.get()
        val tomorrow = time.zonedDateTimeNow().toLocalDate().plusDays(1)
        // tap needs the exact text of a TextView. The formatted day carries a line break where the
        // strip's label has a space, so the break is replaced before the search.
        MainHost.tap(main, Strings.getDayDateFormat().format(tomorrow).replace('\n', ' '))
        // tomorrow's second programme (hours ahead, past the reminder's lead time)
        val second = { page()?.takeIf { it.size() > 1 }?.getProgram(1)?.takeIf { time.toLocal(it.since).toLocalDate() == tomorrow } }
        // Index 1 counts only when its start, in local time, falls on tomorrow. This waits out the
        // moment after the tap when the page still holds today's programmes.
        assertTrue("tomorrow's programmes", idleUntil { second() != null })
        // Captured once, so its title can be looked for in the reminders section later.
        val programme = second()!!
        // its row offers the reminder, which the user taps
        val reminder = { MainHost.laidOut(guide.requireView()); page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.reminderButton)?.takeIf { it.isShown } }
        // Each poll lays the guide out again and takes the holder at position 1, matching
        // getProgram(1). The button counts only when isShown, which needs it and all its parents
        // visible.
        assertTrue("the programme's reminder button", idleUntil { reminder() != null })
        reminder()!!.performClick()

        MainHost.drawerItem(main, "Priminimai")
        // The reminders section is a child of the main content fragment, tagged with the
        // favourites prefix plus the EpgProgramme type name. It is looked up on each poll because
        // it may not exist yet.
        val section = { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG)?.childFragmentManager
            ?.findFragmentByTag(FavouritesFragment.TAG_PREFIX + FavoritesManager.FavouriteType.EpgProgramme.name)?.view }
        // On failure the message lists every visible text of the window.
        assertTrue(shown(main).toString(), idleUntil { section()?.let { MainHost.texts(it).contains(programme.title) } == true })

        // The first row's first child is the tile that takes the click. The details fragment then
        // placed in front_container shows the opened programme.
        val list = section()!!.findViewById<RecyclerView>(R.id.products)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is TvPlayDetailsFragment })
    }
}
