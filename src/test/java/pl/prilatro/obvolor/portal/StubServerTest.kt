package pl.prilatro.obvolor.portal

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.stubserver.StubApiServer

/**
 * Base of the tests that run the real App against the stand-in API server. App builds some clients eagerly and
 * Robolectric creates it before @Before, so the server starts in this static @BeforeClass (JUnit runs a
 * superclass's first); each class gets a fresh server (it keeps sessions and bookmarks). Koin stops after each test.
 */
abstract class StubServerTest {

    companion object {
        lateinit var server: StubApiServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubApiServer().start().useForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The activity [controller] started, stopped after the test (a window left open lays out in the next test). */
    protected fun <T : Activity> opened(controller: ActivityController<T>): T = controller.also { opened += it }.get()

    @After
    fun stopApp() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    /** Runs the main looper until [done] holds or [ms] pass, letting background threads post their results. */
    protected fun idleUntil(ms: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** Signs [login] in through the LoginManager Koin hands out (the server checks the password). */
    protected fun signIn(password: String = "Slaptas1", login: String = "jonas@example.lt"): LoginManager =
        KoinJavaComponent.get<LoginManager>(LoginManager::class.java).apply {
            login(password, login)
            idleUntil { !isLoading }
        }
}
