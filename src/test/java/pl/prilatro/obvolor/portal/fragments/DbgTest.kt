package pl.prilatro.obvolor.portal.fragments

import android.view.View
import android.view.ViewGroup
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { MainHost.server.start().useForApp() }
        @AfterClass @JvmStatic fun end() = MainHost.server.stop()
    }
    fun dump(v: View, d: Int = 0) {
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + ((v as? android.widget.TextView)?.text?.let { " '$it'" } ?: ""))
        if (v is ViewGroup && d < 14) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }
    @Test fun dbg() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { println("RXERR"); it.printStackTrace(System.out) }
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        MainHost.drawer(main)
        val dl = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(pl.prilatro.obvolor.portal.R.id.drawerLayout)
        println("DRAWER lock=" + dl.getDrawerLockMode(android.view.Gravity.LEFT) + " open=" + dl.isDrawerOpen(android.view.Gravity.LEFT) + " now=" + android.os.SystemClock.elapsedRealtime() + " last=" + main.lastDrawerCloseTime)
        println("TEXTS " + MainHost.shown(main))
        println("DRAWER2 open=" + dl.isDrawerOpen(android.view.Gravity.LEFT))
        println("FRAGS " + main.supportFragmentManager.fragments)
    }
}
