/*
 * Checks the navigation drawer from a launched main screen: the header's texts before and after
 * sign-in, the billing screen the header leads to, and the intent the shop row sends out. The
 * expected header labels are the resource strings passed through I18N.getI18NString. The After
 * hook returns to guest, so sign-in state does not carry into the next test.
 */
package pl.prilatro.obvolor.portal.fragments

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pl.galverex.android.i18n.I18N
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.activities.MainActivity

/**
 * The drawer's header: the sign-in prompt for a guest, the account entries instead once a subscriber signs in; the
 * drawer's shop opens the portal's shop in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest : StubServerTest() {
    @After fun signOut() = MainHost.guest()

    @Test
    fun headerShowsTheSignInPromptUntilASubscriberSignsIn() {
        // Becomes a guest here as well, so the test does not depend on an earlier test's After
        // hook.
        MainHost.guest()
        val main = MainHost.launched()
        MainHost.drawer(main)
        // A lambda, so every call reads the header's current texts.
        val header = { MainHost.texts(main.findViewById<View>(R.id.header_container)) }
        val prompt = I18N.getI18NString(main.getString(R.string.click_sign_in))
        val account = I18N.getI18NString(main.getString(R.string.my_account))
        assertTrue(header().toString(), header().contains(prompt) && !header().contains(account))

        // Signing in after the screen is up checks that the header updates in place.
        MainHost.login()
        assertTrue(header().toString(), MainHost.idleUntil { header().contains(account) })
        assertFalse(header().contains(prompt))
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun billingDetailsFromTheHeaderShowThePlanHeldItsNextBillingDateAndPayments() {
        MainHost.login()
        // The product is granted before launch, so the billing data loaded afterwards includes it.
        server.grantProduct("jonas@example.lt", 301)
        val main = MainHost.launched()
        MainHost.drawer(main)
        MainHost.tap(main, I18N.getI18NString(main.getString(R.string.billing_details)))
        // the date reads e.g. "Jan 13th, 2027" (English ordinal suffix)
        val date = Regex("[A-Z][a-z]{2} \\d{2}(st|nd|rd|th), \\d{4}")
        // The date arrives with the billing request, so it is polled for. The pattern accepts any
        // such date, so the check does not depend on today's date.
        assertTrue(MainHost.shown(main).toString(), MainHost.idleUntil { MainHost.shown(main).any { date.matches(it) } })
        assertTrue(MainHost.shown(main).contains("Vasaros naktis"))
        // the history: the last three of the subscription's payments, each with its date, method, amount and state
        val billing = main.supportFragmentManager.findFragmentByTag(MainActivity.BILLING_FRAGMENT)!!.requireView()
        // The rows' texts are checked only within the billing fragment's view. The older entry is
        // not part of this list until Show all is tapped.
        MainHost.apart(billing, "Nov 13th, 2026", "Card", "9.99 €", "Paid", "Oct 13th, 2026", "PayPal", "Failed", "Show all")
        MainHost.tap(main, "Show all")
        MainHost.apart(billing, "Sep 13th, 2026")
    }

    @Test
    fun aGuestsTapOnTheShopOpensThePortalsShopInTheBrowser() {
        MainHost.guest()
        val main = MainHost.launched()
        // A guest reaches the shop row through the drawer like any other row.
        MainHost.drawerItem(main, "Parduotuvė")
        // The chooser is taken from the application's record of started activities;
        // nextStartedActivity also removes it from that record.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The intent that actually opens the page travels inside the chooser as its EXTRA_INTENT.
        val web = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The data string must equal this address exactly.
        assertEquals("https://streaming-portal.example.lt/shop", web.dataString)
    }
}
