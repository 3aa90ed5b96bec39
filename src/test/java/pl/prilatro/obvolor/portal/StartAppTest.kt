/*
 * Runs the app's launch path in Robolectric against the test API server. launch starts the
 * launcher activity, records it and returns the intent it starts next; open builds MainActivity_
 * from that intent, waits for the expected texts and records the screen. The tests cover a normal
 * start through the first-start privacy consent, a start with the server down, and a product deep
 * link routed to its details. Screens are numbered by a counter shared by all tests, and native
 * graphics mode lets drawing produce real pixels.
 */
package pl.prilatro.obvolor.portal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.activities.SplashActivity
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.managers.AppStateController_
import pl.prilatro.obvolor.portal.utils.ActionHelper_
import pl.prilatro.obvolor.portal.utils.routings.RoutingDetail
import java.io.File
import java.io.FileOutputStream

/**
 * The start: the manifest's launcher activity, against the stand-in API server, followed to the home screen.
 * Each screen reached leaves target/screens/<n>-<Activity>.png and .txt (its visible texts).
 * README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : StubServerTest() {

    companion object {
        /**
         * Kept in the companion because JUnit makes a new instance per test, so file numbers keep
         * rising across the class's tests.
         */
        private var shot = 0
    }

    /** Writes a PNG of what [activity] draws and the texts it shows; returns the texts. */
    private fun record(activity: Activity): List<String> {
        // Pending main-looper work runs first, so the capture shows the screen after posted
        // updates.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val name = "${++shot}-${activity.javaClass.simpleName}"
        File("target/screens").mkdirs()
        // A view that has not been laid out has zero size and cannot back a bitmap, so in that
        // case only the texts file is written.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = MainHost.texts(root)
        File("target/screens/$name.txt").writeText(texts.joinToString("\n"))
        return texts
    }

    /** Starts the launcher activity as a launcher would and returns the intent it hands on. */
    private fun launch(intent: Intent? = null): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Without an intent, the package manager's launch intent is used, as a home screen would
        // send it; its component names the activity class to build.
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = opened(Robolectric.buildActivity(cls, launch).setup())
        record(splash)
        // peekNextStartedActivity only looks, so the wait leaves the intent for
        // nextStartedActivity to take and return.
        assertTrue("splash handed on nothing", idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        return shadowOf(splash).nextStartedActivity
    }

    /** Starts MainActivity_ with the intent the splash handed on; waits until it shows [expected] and records it. */
    private fun open(intent: Intent, vararg expected: String): Activity {
        val main = opened(Robolectric.buildActivity(MainActivity_::class.java, intent).setup())
        // The wait's result is kept and checked only after record, so a failing run still leaves
        // its screenshot.
        val shown = idleUntil { MainHost.shown(main).containsAll(expected.toList()) }
        record(main)
        assertTrue("${expected.toList()} not in ${MainHost.shown(main)}", shown)
        return main
    }

    @Test
    fun launcherFlowInitialisesAndHandsOnToMain() {
        val next = launch()
        assertEquals(MainActivity_::class.java.name, next.component!!.className)
        // The splash puts ErrorExtra in the intent only when initialisation failed.
        assertNull("init failed", next.extras?.get("ErrorExtra"))
        // The home screen shows the stand-in's rows (section titles and their products; the hero rotates)
        val main = open(next, "Serialai", "Miesto detektyvas", "Komedijos", "Juokų fabrikas")
        // under the privacy consent of a first start, which agreeing closes
        main.findViewById<View>(R.id.positive).performClick()
        // The consent counts as closed once its positive button is no longer in the view tree.
        assertTrue(idleUntil { main.findViewById<View>(R.id.positive) == null })
        assertTrue(record(main).containsAll(listOf("Serialai", "Miesto detektyvas")))
    }

    @Test
    fun serverDownHandsOnTheError() {
        // The port is saved so the server can be started again on the same one in finally, which
        // keeps its base URL valid for later tests.
        val port = Uri.parse(server.baseUrl).port
        server.stop()
        try {
            val next = launch()
            assertEquals(MainActivity_::class.java.name, next.component!!.className)
            // With the server stopped, initialisation fails, and the splash still hands on to
            // MainActivity_, now with ErrorExtra.
            assertNotNull(next.extras?.get("ErrorExtra"))
            // No texts are expected, so containsAll of an empty list is true at once and open
            // records straight away.
            val main = open(next)
            // The device is online, so the no-internet screen gives way to another load, which fails too:
            // the app stays in its loader, without the bottom bar or the home rows
            assertTrue(idleUntil { !AppStateController_.getInstance_(main).isLoading })
            assertTrue(AppStateController_.getInstance_(main).isLoader)
            assertEquals(View.GONE, main.findViewById<View>(R.id.bottom_navigation).visibility)
            assertFalse(MainHost.shown(main).contains("Serialai"))
        } finally {
            server.start(port)
        }
    }

    @Test
    fun productDeepLinkIsHandedOnAndRoutedToItsDetails() {
        val link = Uri.parse("https://example.invalid/deeplink/detail/vod/vasaros-naktis,301")
        val next = launch(Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        assertEquals(link, next.data)
        // findRouting turns the link into a RoutingDetail whose in-app destination is the part of
        // the link after deeplink/.
        val route = ActionHelper_.getInstance_(RuntimeEnvironment.getApplication()).findRouting(next.data.toString())
        assertTrue("routed to $route", route is RoutingDetail)
        assertEquals("detail/vod/vasaros-naktis,301", route.inAppDestination)
        val main = open(next, "Pradžia") as MainActivity_
        // The route opens the product's details over home, with its title (the link is followed FOLLOW_DELAY after ready)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MainActivity_.FOLLOW_DELAY))
        // A lambda, so each poll looks the fragment up again in front_container.
        val details = { main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment }
        assertTrue("details not shown", idleUntil { details()?.view?.let { MainHost.texts(it) }?.contains("Vasaros naktis") == true })
        // a first start's privacy consent covers them until the user agrees
        main.findViewById<View>(R.id.positive).performClick()
        assertTrue(idleUntil { main.findViewById<View>(R.id.positive) == null })
        record(main)
    }
}
