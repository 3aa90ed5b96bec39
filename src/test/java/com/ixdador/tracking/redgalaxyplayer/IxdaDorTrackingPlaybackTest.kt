package com.ixdador.tracking.redgalaxyplayer

import android.net.Uri
import android.os.Looper
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingSessionConfig
import java.io.File
import java.net.URLDecoder
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.StubServerTest

/** A playback on the IxdaDorPlayer opens a tracking session and reports its events to the stand-in tracking server. */
@RunWith(RobolectricTestRunner::class)
class IxdaDorTrackingPlaybackTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val player = IxdaDorPlayer(app)

    private fun manifest(): Uri {
        val file = File.createTempFile("manifest", ".mpd")
        file.writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
  <Period id="0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <SegmentTemplate timescale="1000" duration="4000" initialization="v_init.mp4" media="v_${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="720" codecs="avc1.64001f" width="1280" height="720" bandwidth="2500000"/>
    </AdaptationSet>
  </Period>
</MPD>"""
        )
        file.deleteOnExit()
        return Uri.fromFile(file)
    }

    private fun awaitRequest(name: String): Map<String, String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            server.trackingRequests.firstOrNull { it.startsWith("$name?") }?.let { request ->
                return request.substringAfter('?').split('&').associate {
                    val (k, v) = it.split('=', limit = 2)
                    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
                }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no $name request: ${server.trackingRequests}")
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
        val sessionId = IxdaDorTracking.startSession(config, player)
        assertEquals(sessionId, IxdaDorTracking.getLatestSessionId())

        val init = awaitRequest("init.gif")
        assertEquals(sessionId, init["sessionId"])
        assertEquals("77", init["productId"])
        assertEquals("4.2.0-go3-npaw", init["playerVersion"])

        player.setDataSource(dataSourceDescription { setSourceUri(manifest()) }, autoPlay = true)
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.trackingRequests.none { it.startsWith("events.gif") })

        IxdaDorTracking.addErrorEvent(2004)
        // releasing the player stops the session: its buffered events go out in one request
        player.releasePlayer()
        val events = JSONArray(awaitRequest("events.gif")["events"])
        val types = (0 until events.length()).map { events.getJSONArray(it).getInt(0) }
        assertTrue(types.toString(), 1 in types)
        assertEquals(6, types.last())
        assertEquals("2004", events.getJSONArray(types.indexOf(8)).getString(3))
        assertEquals("", IxdaDorTracking.getLatestSessionId())
    }
}
