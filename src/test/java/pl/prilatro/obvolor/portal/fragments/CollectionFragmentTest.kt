/*
 * Opens collection 904 in the main content area and waits for its list to fill from the server. It
 * checks that both items' titles are laid out, then taps the first row and expects the details
 * fragment in the front container. The section has exactly two items on the server, so any other
 * count fails.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment

/** A collection page lists its section's items and opens one. */
@RunWith(RobolectricTestRunner::class)
class CollectionFragmentTest : StubServerTest() {

    @Test
    fun collectionListsItsSectionAndOpensAnItem() {
        val main = MainHost.launched()
        main.showCollection(904)
        val fragment = MainHost.shown<CollectionFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until any items arrive, so the exact count is compared only after loading.
        assertTrue("items", MainHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(MainHost.laidOut(fragment.requireView()).containsAll(listOf("Komedijos", "Vasaros naktis")))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Details open in front_container, apart from the main content that holds the collection.
        assertTrue("details", MainHost.idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is TvPlayDetailsFragment })
    }
}
