package pl.prilatro.obvolor.portal.fragments.detailsFragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.time.Instant
import org.koin.java.KoinJavaComponent
import pl.prilatro.obvolor.portal.StubServerTest
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.EpisodesOrClipsSectionFragment
import pl.prilatro.obvolor.portal.fragments.EpisodesOrClipsSectionFragment_
import pl.prilatro.obvolor.portal.fragments.SeasonsSectionFragment
import pl.prilatro.obvolor.portal.fragments.SectionDescriptionFragment
import pl.prilatro.obvolor.portal.fragments.recommendation.RecommendedSectionFragment
import pl.prilatro.obvolor.portal.fragments.apart
import pl.prilatro.obvolor.portal.fragments.hero.SectionHeroFragment
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager_
import pl.prilatro.obvolor.portal.models.Bookmark
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.views.ReadMoreTextView
import pl.prilatro.obvolor.portal.views.adapters.SeasonsAdapter

/** A series' details opened as a deep link opens it: its title, seasons and the first season's episodes; another season shows its episodes; an episode's title opens its description dialog, whose title, episode line, description and Close lie apart.
 * A series whose watched episode is finished picks the next episode of its season.
 * A signed-in profile that watched a film finds a recommended section on its home, and the film's details a recommended row.
 * A series' description opened by its hero's info button closes by it again after its read-more was tapped.
 * A rented film's hero counts down the rental's last hour, and stops counting once a tap on its trailer shows the trailer there.
 * A film nobody rated shows no overall rating; the episodes/clips headers take a click before anything is selected. */
@RunWith(RobolectricTestRunner::class)
class TvPlayDetailsFragmentTest : StubServerTest() {

    @Test
    fun seriesShowsItsSeasonsAndEpisodesAndSwitchesSeason() {
        val main = MainHost.launched()
        val details = openSeries(main)
        val root = details()!!.requireView()
        assertTrue(MainHost.laidOut(root).containsAll(listOf("Miesto detektyvas", "Tylus liudininkas", "Episodes")))

        // the season picker's row click, through the listener its adapter calls
        val seasons = details()!!.childFragmentManager.fragments.filterIsInstance<SeasonsSectionFragment>().single()
        val adapter = seasons.requireView().findViewById<RecyclerView>(R.id.seasons).adapter as SeasonsAdapter
        seasons.onSeasonClicked(1, adapter.seasons[1])
        assertTrue("season 2", MainHost.idleUntil { MainHost.laidOut(root).contains("Grįžimas") })
        assertFalse(MainHost.laidOut(root).contains("Pirmoji byla"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun episodeTitleOpensItsDescriptionDialogWhichCloses() {
        val main = MainHost.launched()
        openSeries(main)
        MainHost.tap(main, "Pirmoji byla")
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue("dialog", MainHost.idleUntil { dialog() != null })
        assertEquals("Miesto detektyvas", dialog()!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Dingęs laikrodininkas.", dialog()!!.findViewById<TextView>(R.id.description).text.toString())
        assertEquals("Miesto detektyvas · e1", dialog()!!.findViewById<TextView>(R.id.title_with_episode_number).text.toString())
        MainHost.apart(dialog()!!.window!!.decorView, "Miesto detektyvas", "Miesto detektyvas · e1", "Dingęs laikrodininkas.", main.getString(R.string.close_dialog))
        dialog()!!.findViewById<View>(R.id.close_button).performClick()
        assertNull(dialog())
    }

    @Test
    fun aWatchedFilmBringsRecommendationsToTheHomeAndItsDetails() {
        assertTrue(signIn().isLoggedIn)
        KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java).setWatched(Bookmark(301, 60)).blockingAwait()
        val main = MainHost.launched()
        assertTrue(MainHost.shown(main).toString(), MainHost.idleUntil { MainHost.shown(main).contains("Rekomenduojame") })

        main.showDetails(301, "vod", null)
        val row = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<RecommendedSectionFragment>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.products) }
        assertTrue("recommended row", MainHost.idleUntil { (row()?.adapter?.itemCount ?: 0) > 0 && row()!!.isShown })
        MainHost.guest()
    }

    @Test
    fun aSeriesWhoseWatchedEpisodeIsFinishedPicksTheNextEpisodeOfItsSeason() {
        assertTrue(signIn().isLoggedIn)
        KoinJavaComponent.get<IxdaDorClient>(IxdaDorClient::class.java).setWatched(Bookmark(412, 2640)).blockingAwait()
        val main = MainHost.launched()
        assertTrue("watched", MainHost.idleUntil { WatchedManager_.getInstance_(main).getWatched().isNotEmpty() })
        val details = openSeries(main)
        assertEquals(413, details()!!.detailsManager.getEpisode(400)?.id)
        MainHost.guest()
    }

    @Test
    fun aFilmNobodyRatedShowsNoOverallRatingInItsHero() {
        val main = MainHost.launched()
        main.showDetails(301, "vod", null)
        val hero = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.childFragmentManager
            ?.fragments?.filterIsInstance<SectionHeroFragment>()?.firstOrNull()?.view }
        assertTrue("hero", MainHost.idleUntil { hero()?.let { MainHost.laidOut(it).contains("Vasaros naktis") } == true })
        assertEquals(View.GONE, hero()!!.findViewById<View>(R.id.overallRating).visibility)
    }

    @Test
    fun aRentalsCountdownStopsWhenItsHeroTurnsToATrailer() {
        MainHost.guest()
        server.grantProduct("jonas@example.lt", 301, Instant.now().plusSeconds(3600))
        MainHost.login()
        val main = MainHost.launched()
        main.showDetails(301, "vod", null)
        val remaining = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.childFragmentManager
            ?.fragments?.filterIsInstance<SectionHeroFragment>()?.firstOrNull()?.view?.findViewById<View>(R.id.remainingTime) }
        assertTrue("countdown", MainHost.idleUntil { remaining()?.visibility == View.VISIBLE })
        assertTrue("trailer", MainHost.idleUntil { "Vasaros naktis: anonsas" in MainHost.shown(main) })
        MainHost.tap(main, "Vasaros naktis: anonsas")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, remaining()!!.visibility)
        MainHost.guest()
    }

    @Test
    fun theEpisodesOrClipsHeadersTakeAFirstClickWithNothingSelectedYet() {
        val main = MainHost.launched()
        val headers = EpisodesOrClipsSectionFragment_.builder().areClipsAvailable(true).build()
        main.supportFragmentManager.beginTransaction().add(R.id.front_container, headers).commitNow()
        // the strip's first header, Episodes, as the user taps it (its items fill the width, so it is the one shown)
        MainHost.laidOut(headers.requireView())
        MainHost.tap(main, main.getString(R.string.glossary_episodes))
        assertEquals(EpisodesOrClipsSectionFragment.EPISODES, headers.selectedPosition)
    }

    @Test
    fun aSeriesDescriptionOpenedByInfoClosesByInfoAfterItsReadMore() {
        val main = MainHost.launched()
        val details = openSeries(main)
        val description = { details()!!.childFragmentManager.fragments.filterIsInstance<SectionDescriptionFragment>().single().requireView() }
        val info = { details()!!.childFragmentManager.fragments.filterIsInstance<SectionHeroFragment>().single().requireView().findViewById<View>(R.id.info) }
        info().performClick()
        MainHost.idleUntil(500) { false }
        assertEquals(View.VISIBLE, description().findViewById<View>(R.id.container).visibility)
        // its "more", as the user taps it
        (description().findViewById<ViewGroup>(R.id.description_more).getChildAt(0) as ReadMoreTextView).performReadMoreClick()
        info().performClick()
        MainHost.idleUntil(500) { false }
        assertEquals(View.GONE, description().findViewById<View>(R.id.container).visibility)
    }

    /** Opens series 400 as a deep link to it does, once its first season's episodes show. */
    private fun openSeries(main: MainActivity_): () -> TvPlayDetailsFragment? {
        main.showDetails(400, "serial", null)
        val details = { main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment }
        assertTrue("episodes", MainHost.idleUntil { details()?.view?.let { MainHost.laidOut(it).contains("Pirmoji byla") } == true })
        return details
    }
}
