/*
 * Drives the search screen from the bottom bar. A query typed into the SearchView produces child
 * result fragments whose tags start with SearchFragment.TAG_PREFIX, each holding a products list.
 * The first test waits for a section, then for a title in its list, and opens the first result.
 * The second submits a two-letter query and checks that the description text shows while no result
 * section is created.
 */
package pl.prilatro.obvolor.portal.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment

/**
 * Search, opened from the bottom bar: a typed phrase lists the stand-in's matching titles in result sections, and a
 * result opens its details; a phrase shorter than three letters asks for a longer one.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : StubServerTest() {
    /**
     * Returns the fragment only once it is registered under SEARCH_TAG. The lookup is repeated
     * after the wait to hand back the instance.
     */
    private fun search(main: MainActivity): SearchFragment {
        MainHost.bottomBar(main, "Paieška")
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.SEARCH_TAG) is SearchFragment })
        return main.supportFragmentManager.findFragmentByTag(MainActivity.SEARCH_TAG) as SearchFragment
    }

    @Test
    fun typedPhraseListsMatchingTitles() {
        val main = MainHost.launched()
        val fragment = search(main)
        // The text is set without submitting, so the sections here come from the query change
        // alone.
        fragment.requireView().findViewById<SearchView>(R.id.search).setQuery("vasaros", false)
        // Any child tagged with the prefix means results have arrived; the first such section is
        // used.
        assertTrue(idleUntil { fragment.childFragmentManager.fragments.any { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true } })
        val section = fragment.childFragmentManager.fragments.first { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true }
        val list = section.requireView().findViewById<RecyclerView>(R.id.products)
        // The title is searched only within that section's list, not the whole window.
        assertTrue(idleUntil { MainHost.texts(list).contains("Vasaros naktis") })

        // a result's tile opens the product's details
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // The result's details open in front_container.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is TvPlayDetailsFragment })
    }

    @Test
    fun shortPhraseAsksForALongerOne() {
        val fragment = search(MainHost.launched())
        // This time the query is submitted, so a two-letter phrase is refused even on submit.
        fragment.requireView().findViewById<SearchView>(R.id.search).setQuery("va", true)
        // A second of looper time passes with no condition, giving any delayed search a chance to
        // run before its absence is checked.
        idleUntil(1000) { false }
        val description = fragment.requireView().findViewById<TextView>(R.id.content_description_text)
        assertEquals(View.VISIBLE, description.visibility)
        // No result section may exist, which shows the short phrase started no search.
        assertTrue(fragment.childFragmentManager.fragments.none { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true })
    }
}
