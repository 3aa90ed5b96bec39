/*
 * Runs LocalRecordManager end to end against a loopback HttpServer that serves a fixed DASH
 * manifest, init and numbered segments for four representations, WebVTT files and a licence
 * endpoint, while the DeviceWidevine shadow stands in for MediaDrm. Each test installs a fresh
 * instance by reflection, initialises it with a temporary storage directory and a callback that
 * appends states, errors and removals to lists, and then polls with waitFor, which idles the main
 * looper, until a state is reached. The slowPath and gates fields delay or hold chosen segment
 * requests so that pauses can land at set moments. Assertions inspect the files the manager writes
 * under the storage directory, named by item id.
 */
package pl.obvolor.recorder

import android.media.MediaDrm
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.google.common.collect.Lists
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import pl.obvolor.player.models.RedDrm
import pl.obvolor.player.models.RedPlaylist
import pl.obvolor.player.models.RedSource
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Job: the legacy record manager (as the portal's OfflineManager drives it) records a DASH item
 * from its JSON playlist into storage, lists it as complete, restores its licence key and removes it; an item
 * whose playlist cannot be read ends with a playlist error and is removed. The media and the licence come from a
 * local HTTP server; the device's Widevine is the [DeviceWidevine] shadow (Robolectric has none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalRecordManagerTest.DeviceWidevine::class])
class LocalRecordManagerTest {
    /**
     * Rebuilt in each setUp on a free loopback port, so base differs from test to test.
     */
    private lateinit var server: HttpServer
    /**
     * The root URL, ending in a slash, that is prefixed to "media/manifest.mpd" and "licence"
     * paths.
     */
    private lateinit var base: String
    /**
     * A temporary directory given as the manager's only storage location; each recorded item gets
     * a subdirectory named by its id.
     */
    private lateinit var storage: File
    /**
     * Each licence request is kept as "query body". Entries are appended under this list's own
     * lock because handler threads run at the same time.
     */
    private val licenceRequests = mutableListOf<String>()
    /**
     * Callback history as "lrm <state>", "item <state>" and "removed" strings; several waits check
     * its last entry.
     */
    private val events = mutableListOf<String>()
    /**
     * Every error from the item callback or the restoreDrmKey callback; success paths expect it to
     * be empty.
     */
    private val errors = mutableListOf<LrmError>()
    /** A media path the server answers only after a pause (a slower track). */
    @Volatile private var slowPath: String? = null
    /**
     * Paths of all requests in arrival order. The list is synchronized because the test thread
     * reads it while handler threads append to it.
     */
    private val mediaRequests = java.util.Collections.synchronizedList(mutableListOf<String>())
    /** Media paths the server answers only once their gate opens. */
    private val gates = java.util.concurrent.ConcurrentHashMap<String, CountDownLatch>()

    @Before
    fun setUp() {
        // The shadow's fields are static, so they are reset before each test; "L3" is the level it
        // reports unless a test changes it.
        DeviceWidevine.closedSessions = 0
        DeviceWidevine.level = "L3"
        // Port 0 takes any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // The path is logged before any delay, so a test can see that a request has started
            // even while it is held.
            mediaRequests.add(path)
            // Only the one chosen path is delayed, by 1.5 s, so requests for other paths overtake
            // it.
            if (path == slowPath) Thread.sleep(1500)
            // Blocks this handler thread until the test counts the latch down; tearDown opens
            // every gate, so no thread stays blocked.
            gates[path]?.await()
            val body: ByteArray? = when {
                // The manifest is served verbatim, and the recorded copy is later compared with it
                // as text.
                path == "/media/manifest.mpd" -> MPD.toByteArray()
                path == "/licence" -> {
                    synchronized(licenceRequests) { licenceRequests.add(ex.requestURI.query + " " + String(ex.requestBody.readBytes())) }
                    "licence-for-test".toByteArray()
                }
                // Both subtitle paths return a minimal WebVTT document with one cue.
                path == "/media/lt.vtt" || path == "/media/en.vtt" -> "WEBVTT\n\n00:00.000 --> 00:02.000\nhi\n".toByteArray()
                // Matches init.mp4 and segments 1 to 3 of the four representations: PT6S at 2000
                // ms per segment gives 6000 / 2000 = 3 segments. Each body is 1500 bytes, all set
                // to a byte taken from the path's hash.
                path.matches(Regex("/media/(video-sd|video-hd|audio-lt|audio-en)/(init\\.mp4|[1-3]\\.m4s)")) -> ByteArray(1500) { path.hashCode().toByte() }
                else -> null
            }
            // Unknown paths get a 404 with no body (length -1); known paths declare their exact
            // length.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        // Requests are answered side by side, as a real media server does, so a slow one holds up no other.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        base = "http://localhost:${server.address.port}/"
        storage = Files.createTempDirectory("lrm").toFile()
        // A fresh manager per test: the app makes it once per process.
        val ctor = LocalRecordManager::class.java.getDeclaredConstructor().apply { isAccessible = true }
        // Replaces the static instance field with a new object from the private constructor, so
        // getInstance returns a manager free of state from earlier tests.
        ReflectionHelpers.setStaticField(LocalRecordManager::class.java, "instance", ctor.newInstance())
    }

    @After
    fun tearDown() {
        // Opens every latch that is still closed, so handler threads blocked in await can return
        // before the server stops.
        gates.values.forEach { it.countDown() }
        server.stop(0)
        (server.executor as ExecutorService).shutdownNow()
        storage.deleteRecursively()
        // Stops any global Koin context started during the test, so the next test begins without
        // one.
        stopKoin()
    }

    /**
     * Initialises the current instance with the temporary directory as its only storage and with a
     * callback that fills events and errors. It then blocks until the manager reports Operational,
     * and tests call start only after that.
     */
    private fun manager(): LocalRecordManager {
        val manager = LocalRecordManager.getInstance()
        manager.init(LrmOptions.builder(RuntimeEnvironment.getApplication()).debug(false).storage(arrayOf(storage))
            .forceExternal(false).build(), object : LocalRecordManager.DefaultLrmCallback() {
            override fun onStateChanged(state: LocalRecordManager.LrmState) { events.add("lrm $state") }
            override fun onItemStateChanged(itemId: String, state: LocalRecordManager.RecState) { events.add("item $state") }
            override fun onItemError(itemId: String, error: LrmError) { errors.add(error) }
            override fun onItemRemoved(itemId: String) { events.add("removed") }
        })
        waitFor { manager.state == LocalRecordManager.LrmState.Operational }
        return manager
    }

    /** The playlist as OfflineManager builds it. */
    private fun playlist(dash: String) = RedPlaylist.builder()
        .source("DASH", Lists.newArrayList(RedSource.builder().src(dash).build()))
        .drm(RedDrm.builder().WIDEVINE(base + "licence?contentId=7").build())
        .build().serialize()

    /**
     * Polls the condition every 10 ms for up to 20 s. On timeout the assertion fails and its
     * message lists the collected events and errors.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out; events $events, errors $errors", System.currentTimeMillis() < end)
            // Robolectric runs main-looper tasks only when the looper is idled, so without this
            // step posted callbacks and state changes would never arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun recordsAnItemFromItsPlaylistListsItAndRemovesIt() {
        val manager = manager()
        // playlistUrl receives the serialized playlist whose DASH source is the manifest. A cap of
        // 2500 kbit/s limits the video choice, and only English audio is asked for.
        val id = manager.start(LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd"))
            .videoSessionId("vs-1").bitrate(2500).audioIds(listOf("en")).build())
        // start returns the new item's id, and the item is already Recording before any download
        // finishes.
        assertEquals(LocalRecordManager.RecState.Recording, manager.getItemState(id))

        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete }
        assertEquals(listOf<LrmError>(), errors)
        // The single finished item is listed, and its content id equals the id that start
        // returned.
        assertEquals(1, manager.countLocalVideos())
        assertEquals(id, manager.getItemContentId(0))
        // Progress is a fraction and reads 1.0 once the item is complete.
        assertEquals(1.0f, manager.getItemProgress(id))
        val dir = File(storage, id)
        assertEquals(MPD, File(dir, "manifest.mpd").readText())
        // The duration file holds the manifest's PT6S in milliseconds: 6 s = 6000.
        assertEquals(6000L, File(dir, "duration").readText().toLong())
        // The bitrate cap (2500 kbit/s) picks the SD video; of the audio only the chosen language.
        val chunks = File(dir, "chunks").list()!!.toList()
        // 2500 kbit/s is 2,500,000 bit/s, which admits video-sd at 1,000,000 but not video-hd at
        // 4,000,000. One representation gives 4 files: init.mp4 plus segments 1, 2 and 3.
        assertEquals(4, chunks.count { it.startsWith("video-") })
        assertEquals(4, chunks.count { it.startsWith("audio-") })
        // The licence is asked once with the session id, persistently, and its key set is stored.
        waitFor { File(dir, "drm.key").exists() }
        assertEquals(1, licenceRequests.size)
        // The query must carry persist=true and the session id that was passed to start; the text
        // after the space is the request body.
        assertTrue(licenceRequests[0], licenceRequests[0].startsWith("contentId=7&persist=true&videoSessionId=vs-1 "))
        // drm.key holds what provideKeyResponse returned: the shadow's "keyset:" prefix followed
        // by the server's licence body.
        assertEquals("keyset:licence-for-test", File(dir, "drm.key").readText())
        // drm.pssh must hold the bytes of the manifest's cenc:pssh value, compared as Base64
        // without line breaks.
        assertEquals(PSSH, Base64.encodeToString(File(dir, "drm.pssh").readBytes(), Base64.NO_WRAP))

        manager.removeItem(id)
        // The item reads Removing right after removeItem; it reads NotFound, with its directory
        // gone, only after the removed callback.
        assertEquals(LocalRecordManager.RecState.Removing, manager.getItemState(id))
        waitFor { events.last() == "removed" }
        assertEquals(LocalRecordManager.RecState.NotFound, manager.getItemState(id))
        assertFalse(dir.exists())
    }

    @Test
    fun anItemWithTwoLanguagesIsCompleteOnlyOnceBothAudioTracksAreRecorded() {
        // Holds back the last English audio segment for 1.5 s, so Lithuanian audio finishes first;
        // completion must still wait for English.
        slowPath = "/media/audio-en/3.m4s"
        val manager = manager()
        val id = manager.start(LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd"))
            .videoSessionId("vs-1").bitrate(2500).audioIds(listOf("lt", "en")).build())

        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete }
        assertEquals(listOf<LrmError>(), errors)
        val chunks = File(File(storage, id), "chunks").list()!!.toList()
        // Two languages times (init + 3 segments) gives 8 audio files.
        assertEquals(chunks.toString(), 8, chunks.count { it.startsWith("audio-") })
    }

    @Test
    fun optionsRebuiltWithBuildUponKeepTheirChosenLanguage() {
        val manager = manager()
        val options = LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd"))
            .videoSessionId("vs-1").bitrate(2500).audioIds(listOf("en")).build()
        // buildUpon copies the options and changes only the session id. The "en" audio choice must
        // survive, giving 4 audio files rather than 8.
        val id = manager.start(options.buildUpon().videoSessionId("vs-2").build())

        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete }
        val chunks = File(File(storage, id), "chunks").list()!!.toList()
        assertEquals(chunks.toString(), 4, chunks.count { it.startsWith("audio-") })
    }

    /**
     * Runs on a 1920x1080 dp screen at mdpi, which is 1920x1080 pixels, with a playlist whose
     * profile declares 1920x1080 video. The test only requires the recording to end without an
     * error.
     */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    fun aFullHdSourceIsRecordedOnAFullHdScreen() {
        val manager = manager()
        val json = """{"sources":{"DASH":[{"src":"${base}media/manifest.mpd","profile":{"video":[{"resolution":{"width":1920,"height":1080},"codec":"avc1.42e028"}]}}]},"drm":{"WIDEVINE":"${base}licence?contentId=7"}}"""
        val id = manager.start(LrmItemOptions.builder().playlistUrl("json://playlist?data=" + Uri.encode(json)).bitrate(2500).build())

        // Stops on either outcome, so a failure shows its error instead of a timeout.
        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete || errors.isNotEmpty() }
        assertEquals(listOf<LrmError>(), errors)
    }

    @Test
    fun restoringTheKeyOfARecordedItemClosesItsDrmSession() {
        val manager = manager()
        val id = manager.start(LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd")).bitrate(2500).build())
        // Waits for the key file as well as Complete, so that every session the recording closes
        // is counted in the baseline.
        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete && File(File(storage, id), "drm.key").exists() }
        val closedByRecording = DeviceWidevine.closedSessions
        var restored = false
        manager.restoreDrmKey(id, DrmRequestOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd")).videoSessionId("vs-2").build(),
            object : LocalRecordManager.DrmRequestCallback {
                override fun onSuccess() { restored = true }
                override fun onError(error: LrmError) { errors.add(error) }
            })

        waitFor { restored || errors.isNotEmpty() }
        assertEquals(listOf<LrmError>(), errors)
        // Restoring the key must close exactly one more session than the recording did.
        assertEquals(closedByRecording + 1, DeviceWidevine.closedSessions)
    }

    @Test
    fun aPausedHdRecordingOnAnL1DeviceResumesInHd() {
        // The shadow answers every property with "L1". A cap of 5000 kbit/s admits video-hd at
        // 4,000,000 bit/s.
        DeviceWidevine.level = "L1"
        // Delays the last HD segment so that the pause lands while it is still loading.
        slowPath = "/media/video-hd/3.m4s"
        val manager = manager()
        val id = manager.start(LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd")).bitrate(5000).build())
        // paused while its last video chunk loads
        waitFor { "/media/video-hd/3.m4s" in mediaRequests }
        // Runs the callbacks already posted before the pause is issued.
        shadowOf(Looper.getMainLooper()).idle()
        manager.pauseItem(id)
        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Partial }

        manager.resumeItem(id)
        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Complete || errors.isNotEmpty() }
        assertEquals(listOf<LrmError>(), errors)
        // After resuming, the recording must continue in HD: no SD init or segment may ever have
        // been requested.
        assertEquals(listOf<String>(), mediaRequests.filter { it.startsWith("/media/video-sd/") })
    }

    @Test
    fun aRecordingPausedAsAVideoChunkFinishesLoadingEndsPartial() {
        // Segment 2 is held until the test releases it. Segment 3 stays held until tearDown, so
        // the recording cannot complete.
        val chunk2 = CountDownLatch(1)
        gates["/media/video-sd/2.m4s"] = chunk2
        gates["/media/video-sd/3.m4s"] = CountDownLatch(1)
        val manager = manager()
        val id = manager.start(LrmItemOptions.builder().playlistUrl(playlist(base + "media/manifest.mpd")).bitrate(2500).build())
        waitFor { "/media/video-sd/2.m4s" in mediaRequests }
        // chunk 2 loads and its completion is queued on the main looper, which runs only after the pause
        chunk2.countDown()
        // Uses a plain sleep rather than waitFor, so the main looper is not idled and chunk 2's
        // completion is still queued when pauseItem runs.
        while ("/media/video-sd/3.m4s" !in mediaRequests) Thread.sleep(10)
        manager.pauseItem(id)

        // waitFor now idles the looper and delivers the queued chunk completion after the pause;
        // the item must still settle in Partial with no error.
        waitFor { manager.getItemState(id) == LocalRecordManager.RecState.Partial }
        assertEquals(listOf<LrmError>(), errors)
    }

    @Test
    fun anUnreadablePlaylistEndsInAPlaylistErrorAndTheItemIsRemoved() {
        val manager = manager()
        // A plain URL to a path the server answers with 404, so the playlist cannot be read.
        val id = manager.start(LrmItemOptions.builder().playlistUrl(base + "missing.json").bitrate(800).build())

        // Waits for both the error and the removed callback that the test expects to follow it.
        waitFor { errors.isNotEmpty() && events.last() == "removed" }
        assertEquals(LrmError.PLAYLIST_ERROR, errors.single().type)
        // A playlist error must be marked as not recoverable.
        assertFalse(errors.single().isRecoverable)
        assertNotNull(errors.single().reason)
        assertEquals(LocalRecordManager.RecState.NotFound, manager.getItemState(id))
        assertEquals(0, manager.countLocalVideos())
    }

    /** The device's Widevine CDM: it answers key requests with the licence server's answer. */
    @Implements(MediaDrm::class)
    class DeviceWidevine {
        /**
         * An empty constructor, so any UUID builds the object.
         */
        @Implementation
        fun __constructor__(uuid: UUID) {
        }

        @Implementation
        fun openSession(): ByteArray = byteArrayOf(1)

        @Implementation
        fun getKeyRequest(scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int,
                          optionalParameters: HashMap<String, String>?): MediaDrm.KeyRequest {
            // Fails the test if the manager asks for any key type other than an offline key.
            assertEquals(MediaDrm.KEY_TYPE_OFFLINE, keyType)
            // KeyRequest is created and filled by reflection: the challenge bytes become its data,
            // and its default URL is left empty.
            val request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java)
            ReflectionHelpers.setField(request, "mData", "challenge".toByteArray())
            ReflectionHelpers.setField(request, "mDefaultUrl", "")
            return request
        }

        /**
         * The key set id is "keyset:" followed by the licence response; the test later expects to
         * find it in drm.key.
         */
        @Implementation
        fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray = "keyset:".toByteArray() + response

        /**
         * Every property name gets the same answer, the configured level.
         */
        @Implementation
        fun getPropertyString(name: String): String = level

        @Implementation
        fun closeSession(sessionId: ByteArray) {
            // Counted so that a test can compare closures before and after restoreDrmKey.
            closedSessions++
        }

        companion object {
            /**
             * Static and volatile because shadow objects run on threads of the manager while the
             * test thread resets and reads these fields.
             */
            @Volatile var closedSessions = 0
            @Volatile var level = "L3"

            /**
             * Returns true only for the one scheme UUID built from these two longs; any other UUID
             * reports unsupported.
             */
            @JvmStatic
            @Implementation
            fun isCryptoSchemeSupported(uuid: UUID): Boolean =
                uuid == UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        }
    }

    companion object {
        /**
         * The Base64 PSSH that is placed in the manifest's cenc:pssh element and expected back in
         * drm.pssh.
         */
        const val PSSH = "AAAAMnBzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAABIiCnRlc3QtaXRlbSIEdGVzdA=="
        /**
         * A static 6 s manifest with 2 s segments: one video set with HD and SD, Lithuanian and
         * English audio sets, and an English text track. The ${'$'} escapes keep the
         * $RepresentationID$ and $Number$ template placeholders literal inside the Kotlin string.
         */
        val MPD = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT6S" minBufferTime="PT2S">
<Period id="0" start="PT0S">
<AdaptationSet contentType="video" mimeType="video/mp4">
<ContentProtection schemeIdUri="urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"><cenc:pssh>$PSSH</cenc:pssh></ContentProtection>
<SegmentTemplate timescale="1000" duration="2000" startNumber="1" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/${'$'}Number${'$'}.m4s"/>
<Representation id="video-hd" codecs="avc1.640028" bandwidth="4000000" width="1920" height="1080"/>
<Representation id="video-sd" codecs="avc1.4d401e" bandwidth="1000000" width="640" height="360"/>
</AdaptationSet>
<AdaptationSet contentType="audio" mimeType="audio/mp4" lang="lt">
<SegmentTemplate timescale="1000" duration="2000" startNumber="1" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/${'$'}Number${'$'}.m4s"/>
<Representation id="audio-lt" codecs="mp4a.40.2" bandwidth="64000"/>
</AdaptationSet>
<AdaptationSet contentType="audio" mimeType="audio/mp4" lang="en">
<SegmentTemplate timescale="1000" duration="2000" startNumber="1" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/${'$'}Number${'$'}.m4s"/>
<Representation id="audio-en" codecs="mp4a.40.2" bandwidth="64000"/>
</AdaptationSet>
<AdaptationSet contentType="text" mimeType="text/vtt" lang="en">
<Representation id="text-en" bandwidth="256"><BaseURL>en.vtt</BaseURL></Representation>
</AdaptationSet>
</Period>
</MPD>
"""
    }
}
