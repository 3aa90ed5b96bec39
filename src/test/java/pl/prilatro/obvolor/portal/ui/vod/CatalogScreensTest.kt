package pl.prilatro.obvolor.portal.ui.vod

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment
import pl.prilatro.obvolor.portal.fragments.CategoriesTitleOverlayFragment
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.drawerItem
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.ui.SizeBoundedRecyclerView
import pl.prilatro.obvolor.portal.utils.EventBus_

/** The VOD catalog: a category's films in a grid, sorted by the spinner's choice; as a section it grows by a screen at the end of the scroll. */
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
        assertEquals(6, spinner.adapter.count)
        val zToA = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == main.getString(R.string.sort_z_a) }
        MainHost.idleUntil(300) { false }
        spinner.setSelection(zToA)
        MainHost.laidOut(fragment.requireView())
        assertTrue("sorted Z-A", MainHost.idleUntil { titles(adapter).firstOrNull() == "Vasaros naktis" })
    }

    @Test
    fun catalogSectionGrowsByAScreenAtTheEndOfTheScroll() {
        val main = MainHost.launched()
        // the drawer's "Filmai" opens the films' page; its category overlay lists the genres, and choosing one adds its grid
        MainHost.drawerItem(main, "Filmai")
        val overlay = MainHost.shown<CategoriesTitleOverlayFragment> { main.supportFragmentManager.findFragmentByTag(CategoriesTitleOverlayFragment.TITLE_OVERLAY_FRAGMENT) }
        val categories = overlay.requireView().findViewById<RecyclerView>(R.id.categories)
        assertTrue("categories", MainHost.idleUntil { (categories.adapter?.itemCount ?: 0) > 0 })
        MainHost.tap(main, main.getString(R.string.categories_title_overlay_genre))
        MainHost.laidOut(overlay.requireView()) // lays the opened list out
        MainHost.tap(main, "Komedija")
        val page = MainHost.shown<BaseSectionsFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) }
        val section = MainHost.shown<CatalogSectionFragment> { page.childFragmentManager.findFragmentByTag("SEC_vods_by_category") }
        val list = section.requireView().findViewById<SizeBoundedRecyclerView>(R.id.itemList)
        val screen = main.resources.displayMetrics.heightPixels
        assertEquals(screen, list.maxHeight)
        EventBus_.getInstance_(main).post(BaseSectionsFragment.EndOfScrollViewEvent())
        MainHost.idleUntil(500) { false }
        assertEquals(2 * screen, list.maxHeight)
    }
}
