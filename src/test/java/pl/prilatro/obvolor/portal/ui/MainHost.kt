package pl.prilatro.obvolor.portal.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.activities.MainActivity_

/** The app's main activity as the screen tests host their screens in, and waits for its background answers. */
object MainHost {

    private val opened = mutableListOf<ActivityController<MainActivity_>>()

    fun start(): MainActivity_ = Robolectric.buildActivity(MainActivity_::class.java).setup().also { opened += it }.get()

    /**
     * Ends a test: the screens it opened stop (their fragments drop their requests, which would otherwise answer
     * into the next test before its Koin starts), then Koin stops.
     */
    fun close() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        stopKoin()
    }

    /** Runs the main looper until [done] holds, letting background threads post their results. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Waits until [find] gives a fragment of type [T] with its view created. */
    @Suppress("UNCHECKED_CAST")
    fun <T> shown(find: () -> Fragment?): T {
        var found: Fragment? = null
        check(idleUntil { found = find(); found?.view != null }) { "not shown: ${find()}" }
        return found as T
    }

    /** Lays [view] out on a phone screen and returns the texts it shows. */
    fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return mutableListOf<String>().also { collect(view, it) }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
