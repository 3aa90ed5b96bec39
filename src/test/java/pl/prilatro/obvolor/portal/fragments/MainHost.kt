package pl.prilatro.obvolor.portal.fragments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.LoginManager_

/** The main screen (MainActivity_) the screen tests host their screens in, against the stand-in server, idled until its data came. */
object MainHost {

    /** Runs the main looper until [done] holds, letting background threads post their results. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(40)
        }
        return done()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The activity [controller] started, kept to be stopped by [close]. */
    fun <T : Activity> opened(controller: ActivityController<T>): T = controller.also { opened += it }.get()

    /** The main screen, started and given time to reach the home screen. */
    fun main(): MainActivity_ {
        val main = Robolectric.buildActivity(MainActivity_::class.java).setup().also { opened += it }.get()
        idleUntil(4000) { false }
        return main
    }

    /**
     * Ends a test: the screens it opened stop (their fragments drop their requests, which would otherwise answer
     * into the next test before its Koin starts), then Koin stops.
     */
    fun close() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        stopKoin()
    }

    /** Signs [login] in through the app's login manager (the stand-in server checks the password). */
    fun login(login: String = "jonas@example.lt", password: String = "Slaptas1"): LoginManager {
        val manager = LoginManager_.getInstance_(RuntimeEnvironment.getApplication())
        manager.login(password, login)
        check(idleUntil { manager.isLoggedIn }) { "login failed: ${manager.error}" }
        return manager
    }

    /**
     * Makes sure no subscriber is signed in (the login manager outlives a test); signs out again when a subscriber
     * detail the app asked for before the logout lands after it and signs the subscriber back in.
     */
    fun guest() {
        val manager = LoginManager_.getInstance_(RuntimeEnvironment.getApplication())
        check(idleUntil { if (manager.isLoggedIn && !manager.isLoading) manager.logout(); !manager.isLoggedIn })
    }

    /** The visible texts of [activity]'s window. */
    fun shown(activity: Activity) = texts(activity.window.decorView)

    /** Waits until [find] gives a fragment of type [T] with its view created. */
    @Suppress("UNCHECKED_CAST")
    fun <T> shown(find: () -> Fragment?): T {
        var found: Fragment? = null
        check(idleUntil { found = find(); found?.view != null }) { "not shown: ${find()}" }
        return found as T
    }

    /** Clicks the shown view with [text], or the nearest clickable parent of it. */
    fun tap(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" in ${shown(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Lays [view] out on a tall phone screen and returns the texts it shows. */
    fun laidOut(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        return texts(view)
    }
}
