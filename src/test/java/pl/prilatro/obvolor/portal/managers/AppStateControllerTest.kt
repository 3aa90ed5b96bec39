/*
 * Tests the initialisation of the AppStateController_ bean against four setups: the test server, a
 * stopped server, a local HttpServer answering every request with status 577, and a suspended
 * account. initialise subscribes a TestObserver to initAppObservable before restarting, so the
 * result of that run is caught. Tests that stop the shared server start it again on the same port
 * in finally, so later tests find it where the app's base URL points.
 */
package pl.prilatro.obvolor.portal.managers

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.prilatro.obvolor.portal.StubServerTest
import pl.prilatro.obvolor.portal.models.InitializationResult
import pl.prilatro.obvolor.portal.network.ixdador.ApiException

/**
 * Job: the app state initialisation (API info, translations, side and bottom menus, the subscriber, channel logos)
 * through the AndroidAnnotations bean the screens use, against the stand-in server; its failure, maintenance and
 * suspended-account states.
 */
@RunWith(RobolectricTestRunner::class)
class AppStateControllerTest : StubServerTest() {

    companion object {
        /**
         * Parsed from the server's base URL, which is the address the app calls.
         */
        private val port get() = URI(server.baseUrl).port
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The maintenance screen's retry: maintenance off, then the controller starts again. */
    private fun initialise(): Pair<AppStateController, InitializationResult> {
        val controller = AppStateController_.getInstance_(app)
        // Subscribed before restart, so the emission that restart triggers is not missed.
        val results = controller.initAppObservable.test()
        controller.setUnderMaintenance(false)
        controller.restart()
        // Not asserted; single on the next line fails instead if no value or more than one value
        // arrived.
        idleUntil { results.valueCount() > 0 }
        return controller to results.values().single()
    }

    @Test
    fun initialisationLoadsApiInfoAndMenusAndBecomesOperational() {
        val (controller, result) = initialise()

        assertEquals(InitializationResult.Success, result)
        assertTrue(controller.isOperational && !controller.isLoader && !controller.isLoading)
        assertEquals("LT", OfflineCache_.getInstance_(app).apiInfo.defaultLanguage)
        val menus = MenuItemProvider_.getInstance_(app)
        assertTrue(menus.menuItems.isNotEmpty() && menus.bottomMenuItems.isNotEmpty())
    }

    @Test
    fun serverDownLeavesTheLoaderWithAnError() {
        // Stopped so the controller's calls fail; the finally block restarts it on the same port.
        server.stop()
        try {
            val (controller, result) = initialise()
            assertTrue(result is InitializationResult.Error)
            assertTrue(controller.isLoader && !controller.isOperational && !controller.isUnderMaintenance)
        } finally {
            server.start(port)
        }
    }

    @Test
    fun apiInMaintenanceShowsTheMaintenanceState() {
        // Copied before stop, so the replacement server binds the very port the app's base URL
        // uses.
        val port = port
        server.stop()
        // An API in maintenance answers every call with HTTP 577.
        val api = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // A response length of -1 sends the status with no body.
        api.createContext("/") { it.sendResponseHeaders(577, -1); it.close() }
        api.start()
        try {
            val (controller, result) = initialise()
            // The casts throw ClassCastException unless the result is an Error wrapping an
            // ApiException.
            assertEquals(ApiException.Type.UnderMaintenance, ((result as InitializationResult.Error).throwable as ApiException).type)
            assertTrue(controller.isUnderMaintenance)
            assertFalse(controller.isOperational || controller.isLoader)
        } finally {
            // stop(0) closes the replacement at once, freeing the port for the shared server.
            api.stop(0)
            server.start(port)
        }
    }

    /**
     * Collects the AccountSuspendedEvent that EventBus posts to on.
     */
    class Events {
        val seen = mutableListOf<Any>()
        @Subscribe fun on(e: AppStateController.AccountSuspendedEvent) { seen += e }
    }

    @Test
    fun aSuspendedAccountIsReportedWhenTheAppStarts() {
        val login = LoginManager_.getInstance_(app)
        // The arguments are password first, then email, as login takes them.
        login.login("Ona2024", "ona@example.lt")
        idleUntil { !login.isLoading }
        assertTrue(login.isLoggedIn)
        // Suspended after a successful login, so the next initialisation runs with a session of a
        // suspended account.
        server.suspendAccount("ona@example.lt")
        // Registered before initialise, so an event posted during it is caught.
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            val (controller, result) = initialise()
            assertEquals(InitializationResult.Success, result)
            assertTrue(controller.isOperational)
            // Exactly one event, so the suspension is reported once per start.
            assertEquals(1, events.seen.size)
        } finally {
            EventBus.getDefault().unregister(events)
            // Forced logout, so later tests start signed out.
            login.forceLogoutDontNotify()
        }
    }
}
