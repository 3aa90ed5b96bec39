package pl.prilatro.obvolor.portal.fragments.detailsFragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.SeasonsSectionFragment
import pl.prilatro.obvolor.portal.views.adapters.SeasonsAdapter

/** A series' details opened as a deep link opens it: its title, seasons and the first season's episodes; another season shows its episodes. */
@RunWith(RobolectricTestRunner::class)
class TvPlayDetailsFragmentTest : StubServerTest() {

    @After
    fun stop() = MainHost.close()

    private fun laidOut(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        return MainHost.texts(view)
    }

    @Test
    fun seriesShowsItsSeasonsAndEpisodesAndSwitchesSeason() {
        val main = MainHost.main()
        // as a deep link to the series opens it
        main.showDetails(400, "serial", null)
        val details = { main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment }
        assertTrue("episodes", MainHost.idleUntil { details()?.view?.let { laidOut(it).contains("Pirmoji byla") } == true })
        val root = details()!!.requireView()
                assertTrue(laidOut(root).containsAll(listOf("Miesto detektyvas", "Tylus liudininkas")))

        // the season picker's row click, through the listener its adapter calls
        val seasons = details()!!.childFragmentManager.fragments.filterIsInstance<SeasonsSectionFragment>().single()
        val adapter = seasons.requireView().findViewById<RecyclerView>(R.id.seasons).adapter as SeasonsAdapter
        seasons.onSeasonClicked(1, adapter.seasons[1])
        assertTrue("season 2", MainHost.idleUntil { laidOut(root).contains("Grįžimas") })
        assertFalse(laidOut(root).contains("Pirmoji byla"))
    }
}
