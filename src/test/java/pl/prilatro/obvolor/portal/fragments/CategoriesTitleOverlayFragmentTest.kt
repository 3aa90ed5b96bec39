/*
 * Opens the category overlay for label "vod" with category 102 chosen, and listens on the app's
 * EventBus through Picked. Picked records the id of every CategorySelected event. The first event
 * comes from opening the overlay and the second from tapping the list's third row, so the recorded
 * ids show both the initial choice and the change. Picked is unregistered at the end, so it
 * collects no later events.
 */
package pl.prilatro.obvolor.portal.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.EventBus_

/** The category overlay over the toolbar: a label's categories from the stand-in, the chosen one posted on the bus; picking another posts it. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTitleOverlayFragmentTest : StubServerTest() {

    class Picked { val ids = mutableListOf<Int>(); @Subscribe fun on(e: CategoriesTitleOverlayFragment.CategorySelected) { ids += e.category.id } }

    @Test
    fun overlayListsTheLabelsCategoriesAndPicksOne() {
        val main = MainHost.launched()
        val picked = Picked().also { EventBus_.getInstance_(main).register(it) }
        main.showTitleOverlay("vod", 102)
        val overlay = MainHost.shown<CategoriesTitleOverlayFragment> { main.supportFragmentManager.findFragmentByTag(CategoriesTitleOverlayFragment.TITLE_OVERLAY_FRAGMENT) }
        val root = overlay.requireView()
        val categories = root.findViewById<RecyclerView>(R.id.categories)
        // The label has three categories on the server; the wait ends once the adapter holds all
        // of them.
        assertTrue("categories", MainHost.idleUntil { (categories.adapter?.itemCount ?: 0) == 3 })
        assertEquals(listOf(102), picked.ids)
        assertTrue(MainHost.laidOut(root).contains("Drama"))

        root.findViewById<View>(R.id.categories_title).performClick()
        assertEquals(View.VISIBLE, categories.visibility)
        // The list was hidden until the title was clicked, so without this layout
        // findViewHolderForAdapterPosition would return null.
        MainHost.laidOut(root) // lays the opened list out
        // Position 2 is the third category, whose id 103 is expected below.
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The condition never holds, so this idles a fixed half second and lets the selection
        // event be posted and delivered.
        MainHost.idleUntil(500) { false }
        assertEquals(listOf(102, 103), picked.ids)
        assertTrue(MainHost.laidOut(root).contains("Veiksmo"))
        EventBus_.getInstance_(main).unregister(picked)
    }
}
