/*
 * Drives the main screen from the home's sport tile to the sport's page, then from a channel tile
 * to that channel's guide. MainHost.idleUntil polls after each step because content arrives from
 * the stub server asynchronously. sport is a lambda, so each poll looks the fragment up afresh
 * instead of holding a view found before it existed.
 */
package pl.prilatro.obvolor.portal.ui.sports

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.fragments.epg.EpgFragmentPhone

/** A sport's details, opened from its tile on the home: its header from the sport category and its sections' rows; a channel in a row opens its guide. */
@RunWith(RobolectricTestRunner::class)
class SportsBaseFragmentTest : StubServerTest() {

    /**
     * Depth-first search that returns the view if it has a click listener, otherwise the first
     * such descendant in child order, or null for a leaf without one.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun sportShowsItsHeaderAndSectionsAndOpensAChannel() {
        val main = MainHost.launched()
        // the home's "Kategorijos" row holds the sport category's tile
        MainHost.tap(main, "Sportas")
        val sport = { main.supportFragmentManager.findFragmentByTag(SportsBaseFragment.TAG)?.view }
        assertTrue("sections", MainHost.idleUntil { sport()?.let { MainHost.laidOut(it).contains("Sporto tiesiogiai") } == true })
        assertTrue(MainHost.laidOut(sport()!!).contains("Sportas"))
        val row = sport()!!.findViewById<RecyclerView>(R.id.products)!!
        assertTrue(row.adapter!!.itemCount > 0)
        // the channel tile's click listener is set once its cell is inflated
        var tile: View? = null
        // Polled because the first holder can be bound before its listener is set; the !! fails
        // the test if position 0 has no holder.
        assertTrue("tile", MainHost.idleUntil { tile = clickable(row.findViewHolderForAdapterPosition(0)!!.itemView); tile != null })
        tile!!.performClick()
        // The guide is reached only when EpgFragmentPhone is the fragment in front_container.
        assertTrue("guide", MainHost.idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is EpgFragmentPhone })
    }
}
