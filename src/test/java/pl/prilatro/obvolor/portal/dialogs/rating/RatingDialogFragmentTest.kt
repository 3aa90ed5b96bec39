/*
 * Signs in, picks a profile, opens a film's details from the home screen and rates it through the
 * rating dialog, checking the server after each tap. rate waits for the details' rate button, then
 * for the dialog's rating group to turn visible. dialog searches fragment managers recursively
 * because the dialog can sit under a child manager. tap sends a touch on the chosen star and waits
 * for the dialog to close. The server is read through LegacyRatingsRepository after refreshing its
 * bookmarks, so each check reflects what the server stored.
 */
package pl.prilatro.obvolor.portal.dialogs.rating

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.apart
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.views.AllTouchNotifyingSimpleRatingView

/**
 * The rating dialog of a film, opened from the home by its tile and the rate button of its details' hero, for a
 * signed-in subscriber: its title, caption and stars lie apart; the stars tapped reach the stand-in server; tapping the own rating again removes it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RatingDialogFragmentTest : StubServerTest() {
    /** Taps the rate button of the details' hero; returns the dialog's window once its rating loaded. */
    private fun rate(main: MainActivity_): View {
        // A lambda, evaluated anew on each poll, because the details fragment and its view appear
        // only after the home tap has been handled.
        val rate = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.view?.findViewById<View>(R.id.rateProduct) }
        assertTrue("no rate button", idleUntil { rate()?.isShown == true })
        rate()!!.performClick()
        // A visible rating group is taken as the sign that the dialog has loaded the current
        // rating.
        assertTrue("rating did not load", idleUntil {
            dialog(main.supportFragmentManager)?.view?.findViewById<View>(R.id.ratingGroup)?.visibility == View.VISIBLE
        })
        return dialog(main.supportFragmentManager)!!.requireDialog().window!!.decorView
    }

    /** The rating dialog shown by a fragment of [fm] (the hero shows it on its own child fragments). */
    private fun dialog(fm: FragmentManager): RatingDialogFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? RatingDialogFragment ?: dialog(it.childFragmentManager) }

    /** A tap on the [star]th of the five stars. */
    private fun tap(main: MainActivity_, window: View, star: Int) {
        val bar = window.findViewById<AllTouchNotifyingSimpleRatingView>(R.id.ratingBar)
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_UP is sent, at the centre of the star's fifth of the width. For star 4 on
        // a 500 px bar, x = 3.5 × 500 / 5 = 350, which lies inside 300–400.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (star - 0.5f) * bar.width / 5, bar.height / 2f, 0))
        // The dialog closing is the sign that the tap was handled.
        assertTrue("dialog stayed open", idleUntil { dialog(main.supportFragmentManager) == null })
    }

    @Test
    fun tappedStarsReachTheServerAndTappingTheOwnRatingAgainRemovesIt() {
        MainHost.login()
        val main = MainHost.launched()
        val ratings = KoinJavaComponent.get<LegacyRatingsRepository>(LegacyRatingsRepository::class.java)
        // Refreshes from the server before reading product 304, so the value is the server's; 0 is
        // what remains after the rating is removed.
        fun onServer(): Int = ratings.updateBookmarks().andThen(ratings.getPlayTimeById(304)).blockingGet()
        // the account's profile picker comes first: the user picks Jonas
        val picker = { main.supportFragmentManager.findFragmentByTag(MainActivity.PROFILES_FRAGMENT) }
        assertTrue(idleUntil { picker()?.isVisible == true })
        MainHost.tap(main, "Jonas")

        MainHost.tap(main, "Juokų fabrikas")
        val window = rate(main)
        // The empty dialog's title and its no-ratings caption must lie apart.
        MainHost.apart(window, main.getString(R.string.rate_this), main.getString(R.string.be_first_to_rate))
        tap(main, window, 4)
        assertEquals(4, onServer())

        val again = rate(main)
        // On reopening, the bar shows the stored 4, loaded back from the server.
        assertEquals(4f, again.findViewById<AllTouchNotifyingSimpleRatingView>(R.id.ratingBar).rating)
        // Tapping the star that is already the own rating clears the rating instead of setting it
        // again.
        tap(main, again, 4)
        assertEquals(0, onServer())
    }
}
