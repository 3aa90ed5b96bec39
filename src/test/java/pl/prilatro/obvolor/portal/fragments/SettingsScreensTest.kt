/*
 * Covers the settings screen reached through the drawer and the screens its entries open:
 * languages, the about text, the privacy page and the logout dialog. Each test starts with
 * settings(), which launches the main screen and waits until two known entry labels show. Results
 * are checked against stored state where possible: the cache's language, the privacy preference
 * and the login manager. Dialogs are found through ShadowDialog.getLatestDialog.
 */
package pl.prilatro.obvolor.portal.fragments

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.home.HomeSectionsFragment
import pl.prilatro.obvolor.portal.fragments.MainHost.tap
import pl.prilatro.obvolor.portal.managers.OfflineCache_
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

/** Settings, opened from the drawer, with the entries of the server's settings document, and the screens they lead to. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : StubServerTest() {
    private fun settings(): MainActivity {
        val main = MainHost.launched()
        MainHost.drawerItem(main, "Nustatymai")
        // Waits for two known entries, since the list is built from the server's settings document
        // after the screen opens.
        assertTrue(shown(main).toString(), idleUntil { shown(main).containsAll(listOf("Kalba", "Privatumas")) })
        return main
    }

    @Test
    fun languageEntryOpensTheApiLanguagesAndSavesTheChosenOne() {
        val main = settings()
        tap(main, "Kalba")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.LANGUAGES_FRAGMENT) is LanguagesFragment })
        assertTrue(shown(main).toString(), idleUntil { shown(main).containsAll(listOf("Lietuvių", "English", "Русский")) })
        val save = main.findViewById<View>(R.id.save_changes)
        // The save button stays GONE until a different language is picked.
        assertEquals(View.GONE, save.visibility)

        val cache = OfflineCache_.getInstance_(main)
        val before = cache.language
        // Picks whichever language differs from the stored one, compared case-insensitively, so
        // save shows whatever was stored before; a stored "EN" also leads to the other choice.
        tap(main, if (before.equals("en", true)) "Lietuvių" else "English")
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        // Checked right after the click with no wait, so the new language must already be in the
        // cache when save returns.
        assertNotEquals(before, cache.language)
    }

    @Test
    fun versionEntryOpensTheServersAboutText() {
        val main = settings()
        // The version entry is reached by position, as the last row of the settings list, not by
        // its text.
        val list = main.supportFragmentManager.findFragmentByTag(MainActivity.SETTINGS_TAG)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        // contains is used because the about text holds more than this word.
        assertTrue(shown(main).toString(), idleUntil { shown(main).any { it.contains("Portalas") } })
    }

    @Test
    fun privacyEntryShowsTheDocumentAndWithdrawingTheConsentReturnsHome() {
        val main = settings()
        tap(main, "Privatumas")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.PRIVACY_FRAGMENT) is PrivacyCancelFragment })
        val privacy = main.supportFragmentManager.findFragmentByTag(MainActivity.PRIVACY_FRAGMENT)!!.requireView()
        // The WebView's shadow records the data it was last asked to load.
        val page = shadowOf(privacy.findViewById<WebView>(R.id.web_view))
        // The page is loaded as base64 data, so the recorded data is decoded before the text is
        // searched; missing data keeps the poll false.
        assertTrue(idleUntil { page.lastLoadData?.data?.let { String(Base64.decode(it, Base64.DEFAULT)) }?.contains("Privatumo pranešimas.") == true })

        tap(main, main.getString(R.string.cancel_privacy))
        // Withdrawing consent closes the settings screen.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.SETTINGS_TAG) == null })
        // The stored acceptance flag is now false.
        assertFalse(PreferencesManager_(main).privacyAccepted().get())
        // the notice stays until the user taps its Ok, then the home shows
        val notice = ShadowDialog.getLatestDialog()
        // A second of looping, to show that the notice does not close on a timer.
        idleUntil(1000) { false }
        assertTrue("the notice closed by itself", notice.isShowing)
        val window = notice.window!!.decorView
        MainHost.apart(window, main.getString(R.string.privacy_canceled), main.getString(R.string.ok))
        // The local search ignores visibility and returns the first TextView with the Ok text in
        // depth-first order. The click then goes to that view itself, not to a clickable parent as
        // MainHost.tap would.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == main.getString(R.string.ok)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(window)!!.performClick()
        assertTrue(idleUntil { !notice.isShowing })
        // The home is back as the main content and nothing stays in front_container.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) is HomeSectionsFragment && main.supportFragmentManager.findFragmentById(R.id.front_container) == null })
    }

    @Test
    fun logoutEntryAsksFirstAndItsYesLogsOut() {
        // The manager is kept so its signed-in state can be read after the dialog.
        val login = MainHost.login("ona@example.lt", "Ona2024")
        val main = settings()
        tap(main, main.getString(R.string.logout))
        // The latest dialog is the confirmation the logout tap just opened.
        val dialog = ShadowDialog.getLatestDialog()
        MainHost.apart(dialog.window!!.decorView, main.getString(R.string.logout_question), main.getString(R.string.yes), main.getString(R.string.no))
        // Still signed in while the question is open, so the tap alone logs nobody out.
        assertTrue(login.isLoggedIn)
        // The yes button is found by its accent_yes id on the dialog.
        dialog.findViewById<View>(R.id.accent_yes).performClick()
        assertTrue(idleUntil { !login.isLoggedIn })
    }
}
