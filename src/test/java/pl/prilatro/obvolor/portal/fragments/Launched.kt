/*
 * Extension helpers on MainHost that reach screens the way a user does. launched() follows the
 * launcher intent through the splash into MainActivity_, and the other helpers build on it to open
 * details, playback, a channel guide, drawer rows or bottom bar items. Every activity started goes
 * through opened, so MainHost.close can stop it. Each step waits with idleUntil or with explicit
 * looper idling, because Robolectric advances no frames or animations on its own.
 */
package pl.prilatro.obvolor.portal.fragments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.epg.EpgFragmentPhone
import pl.prilatro.obvolor.portal.fragments.home.HomeSectionsFragment
import java.time.Duration

/** Test support: the main screen reached from the launcher (app state, menus, home), as a user starts it. */
fun MainHost.launched(): MainActivity_ {
    // The launcher activity is resolved from the package manager rather than named, so the test
    // starts whatever the manifest declares. The !! fails at once if none is declared.
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // The launcher class is loaded by name, so its type is unknown here and the cast to an
    // Activity class is unchecked.
    @Suppress("UNCHECKED_CAST")
    val splash = opened(Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup())
    // Under Robolectric the splash only records the intent it starts; nothing is created from it.
    // The helper waits for that intent and then builds MainActivity_ from exactly it, keeping its
    // extras.
    check(idleUntil { shadowOf(splash).peekNextStartedActivity() != null }) { "the splash handed on nothing" }
    val main = opened(Robolectric.buildActivity(MainActivity_::class.java, shadowOf(splash).nextStartedActivity).setup())
    // the start shows the home (replacing a screen opened before it) or a screen that blocks the app; a first start
    // asks for the privacy consent over it, which the user agrees to once its text came
    idleUntil {
        // The consent's positive button is clicked inside the poll, so it is pressed as soon as it
        // is shown and enabled. The loop keeps going until the home or a blocking screen is
        // present and the privacy fragment has gone.
        main.findViewById<View>(R.id.positive)?.takeIf { it.isShown && it.isEnabled }?.performClick()
        (homeLoaded(main) || blocked(main)) && main.supportFragmentManager.findFragmentByTag(MainActivity.PRIVACY_FRAGMENT) == null
    }
    // idleUntil with a condition that never holds just runs the looper for the whole timeout, here
    // about one second, letting the home's late requests settle. The same idiom recurs below with
    // 500 and 1000 ms.
    idleUntil(1000) { false }
    return main
}

/**
 * The home counts as loaded only when its view exists, its loading indicator is not VISIBLE, and
 * it has child fragments. The == true turns a missing or differently typed fragment into false.
 */
private fun homeLoaded(main: MainActivity) = (main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) as? HomeSectionsFragment)
    ?.let { it.view != null && it.loading.visibility != View.VISIBLE && it.childFragmentManager.fragments.isNotEmpty() } == true

/**
 * If any of these tags is present, a blocking screen took the home's place, and the launch wait
 * ends as well.
 */
private fun blocked(main: MainActivity) = listOf(MainActivity.UNDER_MAINTENANCE, MainActivity.NO_INTERNET_FRAGMENT, MainActivity.ACCOUNT_SUSPENDED_FRAGMENT,
    MainActivity.MISSING_CONSENTS_FRAGMENT).any { main.supportFragmentManager.findFragmentByTag(it) != null }

/** From the launcher: the home tile [title] opens its details, whose hero's Play starts the PlaybackActivity this opens. */
fun MainHost.playFromDetails(title: String): PlaybackActivity {
    // Every call launches a fresh main screen, so this is a test's starting point, not a step
    // after other navigation.
    val main = launched()
    tap(main, title)
    // The Play button is looked up on each poll because the details fragment and its view appear
    // only once the tap's navigation completes.
    val play = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.view?.findViewById<View>(R.id.action)?.takeIf { it.isShown } }
    check(idleUntil { play() != null }) { "no Play on the details of $title" }
    play()!!.performClick()
    return playback(main)
}

/** The PlaybackActivity [main] started, opened. */
fun MainHost.playback(main: Activity): PlaybackActivity {
    // Matching on the class name means another started activity does not count. peek leaves the
    // intent queued, so nextStartedActivity can take it on the next line.
    check(idleUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == PlaybackActivity::class.java.name }) { "no playback started" }
    return opened(Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(main).nextStartedActivity).setup())
}

/** From the bottom bar's live list ("Tiesiogiai"), its first channel's guide. */
internal fun MainHost.firstChannelsGuide(main: MainActivity): EpgFragmentPhone {
    bottomBar(main, "Tiesiogiai")
    // The live list is found as whichever fragment's view holds the epg recycler, not by tag, and
    // shown waits until it exists with a view.
    val live = shown<Fragment> { main.supportFragmentManager.fragments.firstOrNull { it.view?.findViewById<View>(R.id.fragment_epg_recycler) != null } }
    val channels = live.requireView().findViewById<RecyclerView>(R.id.fragment_epg_recycler)
    // The adapter can be null before data arrives; that counts as zero channels.
    check(idleUntil { (channels.adapter?.itemCount ?: 0) > 0 }) { "no channels in the live list" }
    // Clicking the first channel's row puts its guide into front_container, which the next line
    // waits for.
    channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    return shown { main.supportFragmentManager.findFragmentById(R.id.front_container) }
}

/** Taps the drawer's row [name] (rows are described by their label). */
fun MainHost.drawerItem(main: MainActivity, name: String) {
    drawer(main)
    val list = main.findViewById<ViewGroup>(R.id.navigation_list)
    // Rows are matched on contentDescription. The list is read again after each scroll, because
    // scrolling rebinds its child views.
    val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.contentDescription == name } }
    // rows below the drawer's fold (under a signed-in header) come in as the user scrolls the list
    while (row() == null && list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); shadowOf(Looper.getMainLooper()).idle() }
    row()!!.performClick()
    // Half a second of looper time lets the row's navigation run before the caller goes on.
    idleUntil(500) { false }
}

/** Opens the drawer and lets its slide finish (it slides as it is drawn, which Robolectric does not do). */
fun MainHost.drawer(main: MainActivity) {
    // the drawer ignores an open within 500 ms of the clock's start (its last close)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // The second of idle time above comes first, so the looper clock is past the 500 ms guard when
    // this open is requested.
    main.openNavigationDrawer()
    val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
    // Fifty steps of 20 ms advance one second of looper time. Calling computeScroll after each
    // step moves the drawer's settle animation forward, which would otherwise happen only while
    // drawing.
    repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
}

/** Taps the bottom bar's item [name] (its labels show only on the checked item), past the bar's 300 ms click throttle. */
fun MainHost.bottomBar(main: MainActivity, name: String) {
    // A second of looper time clears the 300 ms throttle since any earlier bar tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    // first throws if no menu item carries this title.
    val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == name }
    // The item view is found by the menu item's id, which the bar gives to each item view. A text
    // search would miss unchecked items, since they show no label.
    bar.findViewById<View>(item.itemId).performClick()
    idleUntil(500) { false }
}
