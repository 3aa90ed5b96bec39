/*
 * Starts one StubApiServer per test and reads the tracking requests it records, in arrival order,
 * as a path and URL-decoded query. The use cases come from the global Koin context. The tests
 * start a session and add events by session id, then check which requests go out and when. Init
 * goes first, and events wait in the session until a stop or close flushes them. A failed init
 * sends nothing, and a flush waits for an init that is delayed.
 */
package com.ixdador.tracking

import com.ixdador.tracking.interactor.AddTrackingEventUseCase
import com.ixdador.tracking.interactor.EndTrackingSessionUseCase
import com.ixdador.tracking.interactor.StartTrackingSessionUseCase
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.stubserver.StubApiServer

/** Tracking sessions through the use cases of the app's Koin trackingModule, against the stand-in API server's tracking endpoints. */
@RunWith(RobolectricTestRunner::class)
class TrackingSessionTest {

    /**
     * One recorded request: the path before the first '?' and its decoded parameters.
     */
    private class Request(val path: String, val query: Map<String, String>)

    /**
     * Started when the test instance is built and stopped in tearDown.
     */
    private val server = StubApiServer().start()
    /**
     * Counts the recorded requests already read; each successful next() moves it on by one.
     */
    private var seen = 0

    /** The next tracking request the server received, waiting up to [ms]. */
    private fun next(ms: Long = 10_000): Request? {
        val end = System.currentTimeMillis() + ms
        // Polls every 20 ms. Returns null if nothing new is recorded before the deadline, which is
        // how the tests show a request was held back.
        while (server.trackingRequests.size <= seen) {
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
        val (path, raw) = server.trackingRequests[seen++].split("?", limit = 2)
        // Empty pieces from a doubled or trailing '&' are dropped, and each pair splits only at
        // its first '='.
        val query = raw.split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        return Request(path, query)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * customerId 12, product 501 and duration 5400 come back as strings in the init query.
     */
    private fun config() = TrackingSessionConfig(
        trackingServerUrl = server.baseUrl + "tracking",
        customerId = 12,
        appVersion = "3.1",
        subscriberId = "sub-1",
        contentData = TrackingContentData(productId = 501, productType = "VOD", productTitle = "Film", durationSec = 5400, sourceUrl = "http://localhost/film/manifest.mpd")
    )

    /**
     * Resolves a use case by its class from the global Koin context.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    @Test
    fun playbackSessionSendsInitThenBufferedEventsOnStop() {
        val config = config()
        koin<StartTrackingSessionUseCase>()(config).blockingAwait(10, TimeUnit.SECONDS)

        val init = next()!!
        assertEquals("init.gif", init.path)
        assertEquals(config.sessionId, init.query["sessionId"])
        assertEquals("12", init.query["customerId"])
        assertEquals("501", init.query["productId"])
        assertEquals("5400", init.query["duration"])
        // mimeType, rendererType and version are not in the config; the tracking code fills them
        // in.
        assertEquals("DASH", init.query["mimeType"])
        assertEquals("ExoPlayer", init.query["rendererType"])
        assertEquals("V1", init.query["version"])
        assertEquals("3.1", init.query["agentVersion"])

        val addEvent = koin<AddTrackingEventUseCase>()
        addEvent.invoke(TrackingEventData(TrackingEventType.PLAYING, 1, 0, "2500"), config.sessionId).blockingAwait()
        addEvent.invoke(TrackingEventData(TrackingEventType.PAUSED, 4, 3), config.sessionId).blockingAwait()
        // kept in the session's buffer until a stop
        assertNull(next(500))

        addEvent.invoke(TrackingEventData(TrackingEventType.STOPPED, 6, 3), config.sessionId).blockingAwait(10, TimeUnit.SECONDS)
        val events = next()!!
        assertEquals("events.gif", events.path)
        assertEquals(config.sessionId, events.query["sessionId"])
        val sent = JSONArray(events.query["events"])
        assertEquals(3, sent.length())
        // Each sent event is an array whose first item is its type number. Here the three events
        // carry 0, 2 and 6 in order, and the string given with the first event sits at index 3.
        assertEquals(listOf(0, 2, 6), (0 until 3).map { sent.getJSONArray(it).getInt(0) })
        assertEquals("2500", sent.getJSONArray(0).getString(3))

        // CLOSED ends the session: later events find no session
        addEvent.invoke(TrackingEventData(TrackingEventType.CLOSED, 7, 3), config.sessionId).blockingAwait(10, TimeUnit.SECONDS)
        // Close flushes its own events request before the session ends.
        assertEquals("events.gif", next()!!.path)
        // blockingGet on a Completable returns its error instead of throwing, so the missing
        // session shows up as a RuntimeException value.
        val late = addEvent.invoke(TrackingEventData(TrackingEventType.PLAYING, 8, 3), config.sessionId).blockingGet()
        assertTrue(late is RuntimeException)
    }

    @Test
    fun eventsAreNotSentWhenInitFails() {
        // With the server stopped before the session starts, the init request cannot succeed.
        server.stop()
        val config = config()
        // A non-null result is the init failure.
        val error = koin<StartTrackingSessionUseCase>()(config).blockingGet()
        assertTrue(error != null)

        koin<AddTrackingEventUseCase>().invoke(TrackingEventData(TrackingEventType.PLAYING, 1, 0), config.sessionId).blockingAwait()
        // Ending the session reports an error as well, and the server recorded nothing.
        val flush = koin<EndTrackingSessionUseCase>()(config.sessionId).blockingGet()
        assertTrue(flush != null)
        assertTrue(server.trackingRequests.isEmpty())
    }

    @Test
    fun eventsWaitInTheSessionUntilItsInitHasBeenSent() {
        // Same content as config(), but with no subscriber id and a minimum session duration of 2.
        val config = TrackingSessionConfig(
            trackingServerUrl = server.baseUrl + "tracking",
            customerId = 12,
            appVersion = "3.1",
            contentData = config().contentData,
            minSessionDuration = 2
        )
        // the init request waits for the session's minimum duration
        val init = koin<StartTrackingSessionUseCase>()(config).subscribe()

        val addEvent = koin<AddTrackingEventUseCase>()
        addEvent.invoke(TrackingEventData(TrackingEventType.PLAYING, 1, 0), config.sessionId).blockingAwait()
        // Not blocked on either, because its flush cannot finish before init has gone out.
        addEvent.invoke(TrackingEventData(TrackingEventType.STOPPED, 2, 1), config.sessionId).subscribe()
        // the stop's flush is held back in the session until init has gone out
        assertNull(next(1000))

        // Init arrives first, followed by a single events request holding both events.
        assertEquals("init.gif", next()!!.path)
        val events = next()!!
        assertEquals("events.gif", events.path)
        assertEquals(2, JSONArray(events.query["events"]).length())
        init.dispose()
    }
}
