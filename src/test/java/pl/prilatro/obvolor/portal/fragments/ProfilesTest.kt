package pl.prilatro.obvolor.portal.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.MainHost.tap
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

/** The profiles screen as MainActivity opens it for a logged-in account of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfilesTest : StubServerTest() {
    @Test
    fun listsTheAccountsProfilesAndChoosingOneMakesItCurrent() {
        MainHost.login()
        val main = MainHost.launched()
        main.showProfiles(false)
        assertTrue(shown(main).toString(), idleUntil { shown(main).containsAll(listOf("Jonas", "Vaikai")) })

        tap(main, "Vaikai")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.PROFILES_FRAGMENT) == null })
        assertEquals("Vaikai", main.profileManager.profile.name)
        assertTrue(PreferencesManager_(main).isKidsModeEnabled().get())
    }
}
