/*
 * Robolectric tests that drive the analytics wrapper and read back what reached the plugin from
 * NpawPluginProvider. The first test follows the whole path: init, app session, navigation and
 * events, then a live video session, a programme change, release and teardown. The second test
 * checks that app analytics turned off at init records nothing. Each test relies on tearDown
 * clearing the shared singleton state before the next one runs.
 */
package com.galverex.player.npawanalytics

import androidx.media3.exoplayer.ExoPlayer
import com.galverex.player.npawanalytics.model.AnalyticsData
import com.galverex.player.npawanalytics.model.ContentData
import com.galverex.player.npawanalytics.model.NpawLogLevel
import com.npaw.NpawPluginProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** NPAW app and video analytics through the wrapper, into the NPAW plugin stand-in. */
@RunWith(RobolectricTestRunner::class)
class GalverexPlayerNpawAnalyticsTest {

    /**
     * The Robolectric application context, used both for init and for building the ExoPlayer.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The video session is released first, then the instance is destroyed. stopKoin then
        // closes the global Koin context so the next test can start one again.
        GalverexPlayerNpawAnalytics.releaseVideoSession()
        GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
        stopKoin()
    }

    @Test
    fun appEventsAndVideoSessionReachThePlugin() {
        // The last argument is false here. The second test shows that true keeps navigation and
        // events from being sent.
        GalverexPlayerNpawAnalytics.init(app, "account", NpawLogLevel.DEBUG, false)
        assertTrue(GalverexPlayerNpawAnalytics.isInitialized())

        GalverexPlayerNpawAnalytics.forceNewSession(AnalyticsData("Portal", "1.0", "77", "Android", "Android", "15", "dev-1"))
        GalverexPlayerNpawAnalytics.reportViewChange("home")
        GalverexPlayerNpawAnalytics.reportEvent("login")
        val plugin = NpawPluginProvider.getInstance()!!
        // Calls are recorded in order with a prefix per kind: the forced session first, then the
        // view change, then the event.
        assertEquals(listOf("session", "nav:home", "event:login"), plugin.appAnalytics!!.sent)
        // The third AnalyticsData value, "77", is the only session user recorded, and the seventh
        // value, "dev-1", becomes the device id.
        assertEquals(listOf<String?>("77"), plugin.appAnalytics!!.sessionUsers)
        assertEquals("dev-1", plugin.analyticsOptions!!.deviceId)

        val player = ExoPlayer.Builder(app).build()
        GalverexPlayerNpawAnalytics.startVideoSession(
            app, player,
            ContentData(productId = 42, productTitle = "Channel One", productType = ContentData.PRODUCT_TYPE_LIVE, duration = 60.0, cdnName = "cdn-a", drm = "WIDEVINE")
        )
        val adapter = GalverexPlayerNpawAnalytics.analyticsRepo.videoAdapter!!
        // productId 42 reaches the options as the string "42", and PRODUCT_TYPE_LIVE sets isLive.
        assertEquals("42", adapter.options.contentId)
        assertTrue(adapter.options.isLive)
        assertEquals("cdn-a", adapter.options.contentCdn)
        assertEquals("WIDEVINE", adapter.options.contentDrm)

        GalverexPlayerNpawAnalytics.reportLiveProgrammeChange(ContentData(productId = 43, productTitle = "News", genre = "info"))
        // The programme change sets the new title. The cdn from the start stays, because the new
        // ContentData gives none.
        assertEquals("News", adapter.options.program)
        assertEquals("cdn-a", adapter.options.contentCdn)
        // Captured before release, since release clears videoAdapter, as the later assertNull
        // shows.
        val playerAdapter = adapter.playerAdapter!!
        GalverexPlayerNpawAnalytics.releaseVideoSession()
        // The recorded views are a start for product 43 with title "News" and its stop on release.
        // Nothing is recorded for product 42.
        assertEquals(listOf("start:43:News", "stop:43"), playerAdapter.views)
        assertNull(GalverexPlayerNpawAnalytics.analyticsRepo.videoAdapter)
        // The player is released only after the session no longer holds it.
        player.release()

        GalverexPlayerNpawAnalytics.destroyInstanceAnalytics()
        assertFalse(GalverexPlayerNpawAnalytics.isInitialized())
    }

    @Test
    fun disabledAppAnalyticsDropsNavigationAndEvents() {
        // With NpawLogLevel.OFF, the plugin's logLevel stays null, as the last assertion checks.
        GalverexPlayerNpawAnalytics.init(app, "account", NpawLogLevel.OFF, true)
        GalverexPlayerNpawAnalytics.reportViewChange("home")
        GalverexPlayerNpawAnalytics.reportEvent("login")
        // No forced session is started here, so an empty list means navigation and events were
        // both dropped.
        assertEquals(emptyList<String>(), NpawPluginProvider.getInstance()!!.appAnalytics!!.sent)
        assertNull(NpawPluginProvider.getInstance()!!.logLevel)
    }
}
