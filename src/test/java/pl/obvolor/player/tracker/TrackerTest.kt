package pl.obvolor.player.tracker

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files

/**
 * A session's stored batch of events (a file holding its events request) is sent by [Tracker.sendEvents]: it is deleted
 * once the tracking endpoint has taken it, and kept for the next start while the endpoint refuses it.
 */
class TrackerTest {

    @Test
    fun aBatchIsDeletedOnceTakenAndKeptWhileTheEndpointRefusesIt() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(if (ex.requestURI.query.contains("sessionId=down")) 503 else 200, -1)
            ex.close()
        }
        server.start()
        val store = Files.createTempDirectory("tracker").toFile()
        try {
            val batch = { session: String ->
                File(store, session).apply { writeText("http://localhost:${server.address.port}/events.gif?sessionId=$session&version=V1&events=1,0") }
            }
            val taken = batch("up").also { Tracker.sendEvents(it) }
            val refused = batch("down").also { Tracker.sendEvents(it) }

            assertFalse(taken.exists())
            assertTrue(refused.exists())
        } finally {
            server.stop(0)
            store.deleteRecursively()
        }
    }
}
