/*
 * Runs the IxdaDorTracking facade with a real IxdaDorPlayer against the stub server that
 * StubServerTest provides. awaitRequest finds the first recorded request with a given name and
 * decodes its query. The tests open sessions for the player and play a local manifest. They check
 * that init goes out on start, that events go out only on release, and that ending one session
 * leaves another session's delayed init to be sent.
 */
package com.ixdador.tracking.redgalaxyplayer

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dashManifest
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingSessionConfig
import java.net.URLDecoder
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.StubServerTest

/** A playback on the IxdaDorPlayer opens a tracking session and reports its events to the stand-in tracking server. */
@RunWith(RobolectricTestRunner::class)
class IxdaDorTrackingPlaybackTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test releases the player inside its body, and that release ends the tracking session.
     */
    private val player = IxdaDorPlayer(app)

    /**
     * Idles until a request starting with "name?" is recorded and returns its URL-decoded
     * parameters; otherwise it fails with the whole request list.
     */
    private fun awaitRequest(name: String): Map<String, String> {
        var request: String? = null
        // The predicate keeps the match it found, so the list is not searched a second time.
        if (!idleUntil { request = server.trackingRequests.firstOrNull { it.startsWith("$name?") }; request != null }) throw AssertionError("no $name request: ${server.trackingRequests}")
        return request!!.substringAfter('?').split('&').associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }

    @Test
    fun playbackSessionSendsInitAndItsEventsWhenThePlayerIsReleased() {
        IxdaDorTracking.init(app)
        player.initializePlayer()
        val config = TrackingSessionConfig(
            trackingServerUrl = server.baseUrl + "tracking",
            customerId = 3,
            appVersion = "1.22.6",
            contentData = TrackingContentData(productId = 77, productType = "VOD", sourceUrl = "http://localhost/vod/manifest.mpd")
        )
        // The new session becomes the latest one until the player is released.
        val sessionId = IxdaDorTracking.startSession(config, player)
        assertEquals(sessionId, IxdaDorTracking.getLatestSessionId())

        val init = awaitRequest("init.gif")
        assertEquals(sessionId, init["sessionId"])
        assertEquals("77", init["productId"])
        // The player version is sent even though the config does not set one.
        assertEquals("4.2.0-go3-npaw", init["playerVersion"])

        player.setDataSource(dataSourceDescription { setSourceUri(dashManifest()) }, autoPlay = true)
        // Five seconds of playback produce no events request, because the events stay buffered in
        // the session.
        idleUntil(5_000) { false }
        assertTrue(server.trackingRequests.none { it.startsWith("events.gif") })

        // Added to the latest session; no session id is passed.
        IxdaDorTracking.addErrorEvent(2004)
        // releasing the player stops the session: its buffered events go out in one request
        player.releasePlayer()
        val events = JSONArray(awaitRequest("events.gif")["events"])
        val types = (0 until events.length()).map { events.getJSONArray(it).getInt(0) }
        // Type 1 must appear and the last event must be type 6. The type-8 error event carries
        // 2004 as its string at index 3.
        assertTrue(types.toString(), 1 in types)
        assertEquals(6, types.last())
        assertEquals("2004", events.getJSONArray(types.indexOf(8)).getString(3))
        // After release, no session is latest, so the id reads as an empty string.
        assertEquals("", IxdaDorTracking.getLatestSessionId())
    }

    @Test
    fun endingAnOlderSessionLeavesTheNewerSessionsDelayedInitToGoOut() {
        IxdaDorTracking.init(app)
        player.initializePlayer()
        val content = TrackingContentData(productId = 78, productType = "VOD", sourceUrl = "http://localhost/vod/manifest.mpd")
        val older = IxdaDorTracking.startSession(
            TrackingSessionConfig(trackingServerUrl = server.baseUrl + "tracking", customerId = 3, appVersion = "1.22.6", contentData = content),
            player
        )
        // The newer session has a minimum duration of 1, so its init request is delayed.
        val newer = IxdaDorTracking.startSession(
            TrackingSessionConfig(trackingServerUrl = server.baseUrl + "tracking", customerId = 3, appVersion = "1.22.6", contentData = content, minSessionDuration = 1),
            player
        )
        // Ending the older session must not drop the newer session's pending init.
        IxdaDorTracking.endSession(older)

        // The result is kept and asserted only after the cleanup below, so a failure does not skip
        // that cleanup.
        val newerInitSent = idleUntil(10_000) { server.trackingRequests.any { it.startsWith("init.gif?") && "sessionId=$newer" in it } }
        IxdaDorTracking.endSession(newer)
        player.releasePlayer()
        // the other test reads the first init request of this class's server as its own
        idleUntil { server.trackingRequests.any { it.startsWith("init.gif?") && "sessionId=$older" in it } }
        val requests = server.trackingRequests.toList()
        // The requests are copied and then cleared before the assertion, so a failure still leaves
        // nothing behind for the other test.
        server.trackingRequests.clear()
        assertTrue(requests.toString(), newerInitSent)
    }
}
