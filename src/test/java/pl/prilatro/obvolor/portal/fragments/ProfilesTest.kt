/*
 * Follows profile selection for a signed-in account. After launch the app shows a
 * ProfilesFragment, and tapping a profile's name removes it. Choosing a kids profile sets the kids
 * preference and brings MainActivity back as a new instance. The test finds that instance through
 * the activity lifecycle monitor, not through the handle it launched.
 */
package pl.prilatro.obvolor.portal.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.MainHost.tap
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

/** The profiles screen as MainActivity opens it for a logged-in account of the stand-in server; a kids profile's MainActivity comes again with the kids home. */
@RunWith(RobolectricTestRunner::class)
class ProfilesTest : StubServerTest() {
    @Test
    fun theLaunchedAppAsksForTheProfileOnceAndOneChoiceShowsTheHome() {
        MainHost.login()
        val main = MainHost.launched()
        // A lambda, so every call reads the fragments currently attached.
        val pickers = { main.supportFragmentManager.fragments.filterIsInstance<ProfilesFragment>() }
        // isVisible needs the fragment added, not hidden and with its view attached, so this waits
        // for the picker to actually show.
        assertTrue(idleUntil { pickers().any { it.isVisible } })

        tap(main, "Jonas")
        // The picker must be gone and a home title shown at the same time; either alone keeps the
        // poll going.
        assertTrue(shown(main).toString(), idleUntil { pickers().isEmpty() && shown(main).contains("Juokų fabrikas") })
    }

    @Test
    fun listsTheAccountsProfilesAndChoosingOneMakesItCurrent() {
        MainHost.login()
        val main = MainHost.launched()
        // The picker is opened on request here rather than waited for after launch.
        main.showProfiles(false)
        assertTrue(shown(main).toString(), idleUntil { shown(main).containsAll(listOf("Jonas", "Vaikai")) })

        tap(main, "Vaikai")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.PROFILES_FRAGMENT) == null })
        // The chosen profile is read from the first activity's profileManager.
        assertEquals("Vaikai", main.profileManager.profile.name)
        // The kids flag is read back from the persisted preferences.
        assertTrue(PreferencesManager_(main).isKidsModeEnabled().get())

        // the recreated MainActivity's home holds the kids' film and channel only
        val kids = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it is MainActivity && it !== main } }
        // The new instance is the resumed MainActivity that is not main. It is searched on each
        // poll, because recreation happens asynchronously.
        assertTrue(idleUntil { kids()?.let { shown(it).contains("Drąsusis lapiukas") } == true })
        val home = shown(kids()!!)
        // The kids home must show none of the full home's titles and no text containing "Error".
        assertTrue(home.toString(), home.none { it in listOf("Vasaros naktis", "Šiaurės vėjas", "Juokų fabrikas", "Pirmas kanalas") || "Error" in it })
    }
}
