package pl.prilatro.obvolor.portal.fragments

import android.net.ConnectivityManager
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.activities.SplashActivity
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.missingconsents.MissingConsentsFragment
import pl.prilatro.obvolor.portal.fragments.nointernet.NoInternetFragment

/**
 * The screens that lock the main screen: suspended account, missing consents, maintenance and no internet,
 * each shown as MainActivity shows it, with its one way out.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingScreensTest : StubServerTest() {
    private fun lock(main: MainActivity) = main.findViewById<View>(R.id.lock_container)

    /**
     * The maintenance and no-internet tests change the server. This puts it back after every test,
     * whether the test passed or failed, so that the next test starts against a working API.
     */
    @After fun serverBack() {
        server.underMaintenance = false
        server.useForApp()
    }

    @Test
    fun suspendedSubscribersLoginLocksTheAppUntilLogout() {
        val main = MainHost.launched()
        val login = MainHost.login("petras@example.lt", "Petras9")
        // Login answers asynchronously, so the fragment appears only after the account's answer
        // has been posted to the main looper. The default wait is 15 seconds.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.ACCOUNT_SUSPENDED_FRAGMENT) is AccountSuspendedFragment })
        assertEquals(View.VISIBLE, lock(main).visibility)
        // The message is the list of shown texts, so a failure prints what was on screen.
        assertTrue(shown(main).toString(), shown(main).contains(main.getString(R.string.account_suspended)))

        main.findViewById<View>(R.id.log_out_button).performClick()
        // Both conditions are checked in one wait, because the logout first ends the session and
        // then hides the lock through posted callbacks.
        assertTrue(idleUntil { lock(main).visibility == View.GONE && !login.isLoggedIn })
    }

    @Test
    fun missingConsentsLockTheAppUntilLogout() {
        val main = MainHost.launched()
        // Rasa has not accepted the obligatory terms: once she signs in, her account's detail says consents are missing
        val login = MainHost.login("rasa@example.lt", "Rasa2025")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.MISSING_CONSENTS_FRAGMENT) is MissingConsentsFragment })
        assertEquals(View.VISIBLE, lock(main).visibility)
        MainHost.apart(main.supportFragmentManager.findFragmentByTag(MainActivity.MISSING_CONSENTS_FRAGMENT)!!.requireView(),
            *listOf(R.string.missing_consents, R.string.missing_consents_description, R.string.missing_consents_page_label, R.string.logout).map { main.getString(it) }.toTypedArray())

        main.findViewById<View>(R.id.log_out_button).performClick()
        assertTrue(idleUntil { lock(main).visibility == View.GONE && !login.isLoggedIn })
    }

    @Test
    fun missingConsentsLockTheAppOpenedSignedIn() {
        // Rasa signed in earlier; she opens the app
        val login = MainHost.login("rasa@example.lt", "Rasa2025")
        // Here the login comes before the launch. The lock must therefore come from the app's
        // opening with the session already stored, and not from a login answer.
        val main = MainHost.launched()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.MISSING_CONSENTS_FRAGMENT) is MissingConsentsFragment })
        assertEquals(View.VISIBLE, lock(main).visibility)

        main.findViewById<View>(R.id.log_out_button).performClick()
        assertTrue(idleUntil { lock(main).visibility == View.GONE && !login.isLoggedIn })
    }

    @Test
    fun maintenanceScreenLeavesWhenTheApiAnswersAgain() {
        // the user opens the app while the API is in maintenance: it answers 577
        server.underMaintenance = true
        val main = MainHost.launched()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.UNDER_MAINTENANCE) is UnderMaintenanceFragment })
        MainHost.apart(main.supportFragmentManager.findFragmentByTag(MainActivity.UNDER_MAINTENANCE)!!.requireView(),
            *listOf(R.string.under_maintenance1, R.string.under_maintenance2, R.string.maintenance_retry).map { main.getString(it) }.toTypedArray())

        // The flag is cleared before the tap so that the retry's request gets a normal answer. In
        // the other order the retry would meet maintenance again and the fragment would stay.
        server.underMaintenance = false
        MainHost.tap(main, main.getString(R.string.maintenance_retry))
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.UNDER_MAINTENANCE) == null })
        // The app-state controller is checked as well, not only the fragment's removal.
        assertFalse(main.appStateController.isUnderMaintenance)
    }

    @Test
    fun noInternetStaysWhileOfflineAndRetryLiftsItOnceOnline() {
        MainHost.guest()
        val main = MainHost.launched()
        val manager = main.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        // The live network info is kept here so that it can be restored later.
        val online = manager.activeNetworkInfo
        // the network drops (and the server is out of reach) as the user opens a film
        network.setActiveNetworkInfo(null)
        // The server is stopped too, so requests really fail rather than only the connectivity
        // report saying offline.
        server.stop()
        MainHost.tap(main, "Juokų fabrikas")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.NO_INTERNET_FRAGMENT) is NoInternetFragment })
        assertEquals(View.GONE, main.findViewById<View>(R.id.open_downloads_button).visibility)
        main.findViewById<View>(R.id.tap_to_retry_button).performClick()
        // The predicate never holds, so this idles the looper for the full second and lets the
        // failed retry finish before the check that the screen stays.
        idleUntil(1000) { false }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_internet).visibility)

        // Network and server come back before the second retry, which should then succeed.
        network.setActiveNetworkInfo(online)
        server.useForApp()
        main.findViewById<View>(R.id.tap_to_retry_button).performClick()
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.NO_INTERNET_FRAGMENT) == null })
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_internet).visibility)
    }

    @Test
    fun homeThatFailedInMaintenanceLoadsWhenOpenedAgain() {
        // The splash screen is started itself, and the main screen is built from the intent the
        // splash fires. This lets maintenance switch on between the two.
        val splash = opened(Robolectric.buildActivity(SplashActivity::class.java).setup())
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        // the API goes into maintenance as the main screen opens its home, so the home's sections fail to load
        server.underMaintenance = true
        val main = opened(Robolectric.buildActivity(MainActivity_::class.java, shadowOf(splash).nextStartedActivity).setup())
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.UNDER_MAINTENANCE) is UnderMaintenanceFragment })
        server.underMaintenance = false
        MainHost.tap(main, main.getString(R.string.maintenance_retry))
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.UNDER_MAINTENANCE) == null })

        // a few seconds later the user opens the home again
        MainHost.bottomBar(main, "Pradžia")
        // The title shows up only once the home's sections have loaded again after the maintenance
        // cleared.
        assertTrue(shown(main).toString(), idleUntil { shown(main).contains("Juokų fabrikas") })
    }
}
