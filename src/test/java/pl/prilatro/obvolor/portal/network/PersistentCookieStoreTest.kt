/*
 * Checks that PersistentCookieStore keeps its cookies in storage under the given name, so a second
 * store on the same context and name restores them without the expired one. It also checks that
 * removeAll clears the stored copy. stopKoin after the test discards any global Koin context left
 * behind, so later tests can start their own.
 */
package pl.prilatro.obvolor.portal.network

import org.robolectric.RuntimeEnvironment
import android.content.Context
import java.net.HttpCookie
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistentCookieStoreTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sessionCookiesSurviveARestartAndExpiredOnesAreDropped() {
        val context = RuntimeEnvironment.getApplication() as Context
        val uri = URI.create("http://127.0.0.1/api/")
        val store = PersistentCookieStore(context, "ServiceCookies")
        store.add(uri, HttpCookie("SESSION", "abc").apply { path = "/"; domain = "127.0.0.1"; maxAge = 3600 })
        // A maxAge of 0 makes this cookie already expired, so the restored store must not return
        // it.
        store.add(uri, HttpCookie("OLD", "x").apply { path = "/"; domain = "127.0.0.1"; maxAge = 0 })

        // The new instance shares nothing in memory with the first, so it sees only what was
        // written to storage.
        val restored = PersistentCookieStore(context, "ServiceCookies")

        assertEquals(listOf("SESSION" to "abc"), restored.get(uri).map { it.name to it.value })
        assertTrue(restored.removeAll())
        assertTrue(PersistentCookieStore(context, "ServiceCookies").cookies.isEmpty())
    }
}
