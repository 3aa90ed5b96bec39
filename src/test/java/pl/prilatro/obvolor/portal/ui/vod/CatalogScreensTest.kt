/*
 * Checks the VOD catalog screens against the stub server's films: a category catalog's titles and
 * their re-sorting, a catalog section whose list cap grows by a screen, and a home row's view-all
 * tile. Each test launches the main screen through MainHost and then polls with idleUntil, since
 * lists fill asynchronously. idleUntil with a block that is always false serves as a plain wait of
 * the given length. titles reads the adapter's snapshot, so it reflects only what the adapter
 * holds at that moment.
 */
package pl.prilatro.obvolor.portal.ui.vod

import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment
import pl.prilatro.obvolor.portal.fragments.CategoriesTitleOverlayFragment
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.drawerItem
import pl.prilatro.obvolor.portal.fragments.SectionFragment
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.ui.SizeBoundedRecyclerView
import pl.prilatro.obvolor.portal.utils.EventBus_

/** The VOD catalog: a category's films in a grid, sorted by the spinner's choice; as a section it grows by a screen at the end of the scroll; a home row's "View all" tile opens its section's. */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest : StubServerTest() {

    private fun titles(adapter: CatalogListAdapter) = adapter.snapshot().items.map { it.title }

    @Test
    fun categoryCatalogShowsItsFilmsAndSortsThem() {
        val main = MainHost.launched()
        main.showCatalog(CatalogParams.Vod(10, "Filmai"), "catalog")
        val fragment = MainHost.shown<CatalogScreenFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.itemList)
        assertTrue("films", MainHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        val adapter = list.adapter as CatalogListAdapter
        assertEquals(listOf("Greitasis kelias", "Juokų fabrikas", "Šiaurės vėjas", "Suaugusiųjų paslaptys", "Vasaros naktis"), titles(adapter))
        assertTrue(MainHost.laidOut(fragment.requireView()).containsAll(listOf("Filmai", "Greitasis kelias")))

        val spinner = fragment.requireView().findViewById<Spinner>(R.id.sortSpinner)
        // Six sort choices are offered; the Z-A one is found by its label rather than by a fixed
        // index.
        assertEquals(6, spinner.adapter.count)
        val zToA = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == main.getString(R.string.sort_z_a) }
        MainHost.idleUntil(300) { false }
        spinner.setSelection(zToA)
        // Lays the view out after the selection, since a Spinner reports a changed selection to
        // its listener from its layout pass.
        MainHost.laidOut(fragment.requireView())
        // Vasaros naktis, last in the first order, must come first once Z-A is applied.
        assertTrue("sorted Z-A", MainHost.idleUntil { titles(adapter).firstOrNull() == "Vasaros naktis" })
    }

    @Test
    fun catalogSectionGrowsByAScreenAtTheEndOfTheScroll() {
        val main = MainHost.launched()
        // the drawer's "Filmai" opens the films' page; its category overlay lists the genres, and choosing one adds its grid
        MainHost.drawerItem(main, "Filmai")
        val overlay = MainHost.shown<CategoriesTitleOverlayFragment> { main.supportFragmentManager.findFragmentByTag(CategoriesTitleOverlayFragment.TITLE_OVERLAY_FRAGMENT) }
        val categories = overlay.requireView().findViewById<RecyclerView>(R.id.categories)
        // The genre heading is tapped only after the categories have loaded into the overlay.
        assertTrue("categories", MainHost.idleUntil { (categories.adapter?.itemCount ?: 0) > 0 })
        MainHost.tap(main, main.getString(R.string.categories_title_overlay_genre))
        MainHost.laidOut(overlay.requireView()) // lays the opened list out
        MainHost.tap(main, "Komedija")
        val page = MainHost.shown<BaseSectionsFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }
        // The section is looked up among the page's child fragments, not the activity's.
        val section = MainHost.shown<CatalogSectionFragment> { page.childFragmentManager.findFragmentByTag("SEC_vods_by_category") }
        val list = section.requireView().findViewById<SizeBoundedRecyclerView>(R.id.itemList)
        val screen = main.resources.displayMetrics.heightPixels
        // The list starts capped at exactly one screen height in pixels.
        assertEquals(screen, list.maxHeight)
        // The end-of-scroll event is posted on the app's EventBus directly instead of scrolling,
        // then given 500 to be handled.
        EventBus_.getInstance_(main).post(BaseSectionsFragment.EndOfScrollViewEvent())
        MainHost.idleUntil(500) { false }
        // One event raises the cap by one screen; for a 1920 px screen, 1920 becomes 3840.
        assertEquals(2 * screen, list.maxHeight)
    }
    /** The home's row [title] (a section fragment of the home, found among the screens' fragments). */
    private fun homeRow(fragments: List<Fragment>, title: String): RecyclerView? = fragments.firstNotNullOfOrNull { f ->
        f.view?.takeIf { f is SectionFragment && it.findViewById<TextView>(R.id.sectionTitle)?.text?.toString() == title }?.findViewById<RecyclerView>(R.id.products)
            ?: homeRow(f.childFragmentManager.fragments, title)
    }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun homeSectionsViewAllTileOpensTheSectionsCatalog() {
        val main = MainHost.launched()
        // Searches the activity's fragments and, recursively, their children for the
        // SectionFragment titled Komedijos; the !! fails the test if none is shown.
        val row = homeRow(main.supportFragmentManager.fragments, "Komedijos")!!
        // the tile ends the row, after its films
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        // A fixed wait after scrolling, so the last position's holder is bound before it is
        // fetched.
        MainHost.idleUntil(300) { false }
        // The last adapter position is the view-all tile, whose only laid-out text must be the
        // view_all string.
        val tile = row.findViewHolderForAdapterPosition(row.adapter!!.itemCount - 1)!!.itemView
        assertEquals(listOf(main.getString(R.string.view_all)), MainHost.laidOut(tile))
        tile.performClick()
        val fragment = MainHost.shown<CatalogScreenFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) as? CatalogScreenFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.itemList)
        assertTrue("films", MainHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        assertTrue(MainHost.laidOut(fragment.requireView()).containsAll(listOf("Komedijos", "Juokų fabrikas", "Vasaros naktis")))
    }
}
