/*
 * Opens the schedule screen from a launched main screen by its label and category 0. The section
 * is the child fragment tagged schedule_epg under the main content. For today the section fills
 * its linear list and hides the day title. Setting a later date switches to the grid and hides the
 * linear list, and the grid's texts are checked after a manual layout.
 */
package pl.prilatro.obvolor.portal.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity

/**
 * The schedule section of the "schedule" screen: today lists the channels' programmes in its
 * "live now / upcoming / catch-up" rows; choosing another day shows that day's programmes in the grid.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleSectionFragmentTest : StubServerTest() {

    @Test
    fun todayListsProgrammesAndAnotherDayShowsItsGrid() {
        val main = MainHost.launched()
        // The schedule screen is opened directly by label, not through navigation taps.
        main.showUniversalByLabelAndSelectedCategoryId("schedule", 0)
        val schedule = MainHost.shown<ScheduleSectionFragment> {
            main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG)?.childFragmentManager?.findFragmentByTag("schedule_epg")
        }
        val root = schedule.requireView()
        val today = root.findViewById<RecyclerView>(R.id.linearRecyclerView)
        val grid = root.findViewById<RecyclerView>(R.id.gridRecyclerView)
        // The adapter may still be null before the data arrives; that counts as zero rows.
        assertTrue("today's rows", MainHost.idleUntil { (today.adapter?.itemCount ?: 0) > 0 })
        assertEquals(View.GONE, root.findViewById<View>(R.id.dayTitle).visibility)

        // setDate takes a threetenbp LocalDate. One day after today is enough to leave the today
        // view.
        schedule.setDate(LocalDate.now().plusDays(1))
        assertTrue("tomorrow's grid", MainHost.idleUntil { grid.visibility == View.VISIBLE && (grid.adapter?.itemCount ?: 0) > 0 })
        // Next, the root is laid out at 1080 by 4000 on every poll, so the grid binds its cells;
        // either programme title showing is enough.
        assertEquals(View.GONE, today.visibility)
        // the grid's cells inflate off the main thread and show their programme once inflated
        assertTrue(MainHost.idleUntil { MainHost.laidOut(root).any { it.contains("Labas rytas") || it.contains("Sporto žinios") } })
    }
}
