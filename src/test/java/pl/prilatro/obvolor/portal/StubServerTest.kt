/*
 * Gives each Robolectric test class its own StubApiServer and thin wrappers around MainHost's
 * helpers for opening activities, idling the main looper and closing screens. The server is
 * started before the app exists and stopped once the class is done. stopApp runs after every test,
 * so a subclass opens activities through opened and waits on background work with idleUntil.
 * signIn drives the Koin LoginManager against that server and returns it once it stops loading.
 */
package pl.prilatro.obvolor.portal

import android.app.Activity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.java.KoinJavaComponent
import org.robolectric.android.controller.ActivityController
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.stubserver.StubApiServer

/**
 * Base of the tests that run the real App against the stand-in API server. App builds some clients eagerly and
 * Robolectric creates it before @Before, so the server starts in this static @BeforeClass (JUnit runs a
 * superclass's first); each class gets a fresh server (it keeps sessions and bookmarks). After each test the
 * screens it opened (here or through [MainHost]) stop, then Koin.
 */
abstract class StubServerTest {

    companion object {
        lateinit var server: StubApiServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubApiServer().start().useForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The activity [controller] started, stopped after the test (a window left open lays out in the next test). */
    protected fun <T : Activity> opened(controller: ActivityController<T>): T = MainHost.opened(controller)

    /** Stops the screens the test opened, then Koin. */
    @After
    fun stopApp() = MainHost.close()

    /** Runs the main looper until [done] holds or [ms] pass, letting background threads post their results. */
    protected fun idleUntil(ms: Long = 20_000, done: () -> Boolean): Boolean = MainHost.idleUntil(ms, done)

    /** Signs [login] in through the LoginManager Koin hands out (the server checks the password). */
    protected fun signIn(password: String = "Slaptas1", login: String = "jonas@example.lt"): LoginManager =
        KoinJavaComponent.get<LoginManager>(LoginManager::class.java).apply {
            // The password comes first and the login second, the same order as signIn's own
            // parameters.
            login(password, login)
            // Returns once the manager stops loading, or after idleUntil's default 20 s.
            idleUntil { !isLoading }
        }
}
