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
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.views.AllTouchNotifyingSimpleRatingView

/**
 * The rating dialog of a film, opened by the rate button of its details' hero, for a signed-in
 * subscriber: the stars tapped reach the stand-in server; tapping the own rating again removes it there.
 */
@RunWith(RobolectricTestRunner::class)
class RatingDialogFragmentTest : StubServerTest() {
    /** Opens the film's details and taps its hero's rate button. */
    private fun open(main: MainActivity_, productId: Int): AllTouchNotifyingSimpleRatingView {
        main.showDetails(productId, "vod", null)
        val rate = { (main.supportFragmentManager.findFragmentById(R.id.front_container) as? TvPlayDetailsFragment)?.view?.findViewById<View>(R.id.rateProduct) }
        assertTrue("no rate button", idleUntil { rate()?.isShown == true })
        rate()!!.performClick()
        var root: View? = null
        assertTrue("rating did not load", idleUntil {
            root = dialog(main.supportFragmentManager)?.view
            root?.findViewById<View>(R.id.ratingGroup)?.visibility == View.VISIBLE
        })
        return root!!.findViewById(R.id.ratingBar)
    }

    /** The rating dialog shown by a fragment of [fm] (the hero shows it on its own child fragments). */
    private fun dialog(fm: FragmentManager): RatingDialogFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? RatingDialogFragment ?: dialog(it.childFragmentManager) }

    /** A tap on the [star]th of the five stars. */
    private fun tap(main: MainActivity_, bar: AllTouchNotifyingSimpleRatingView, star: Int) {
        bar.layout(0, 0, 500, 100)
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, star * 100 - 50f, 50f, 0))
        assertTrue("dialog stayed open", idleUntil { dialog(main.supportFragmentManager) == null })
    }

    @Test
    fun tappedStarsReachTheServerAndTappingTheOwnRatingAgainRemovesIt() {
        MainHost.login()
        val main = MainHost.launched()
        val ratings = KoinJavaComponent.get<LegacyRatingsRepository>(LegacyRatingsRepository::class.java)
        fun onServer(): Int = ratings.updateBookmarks().andThen(ratings.getPlayTimeById(302)).blockingGet()

        tap(main, open(main, 302), 4)
        assertEquals(4, onServer())

        val bar = open(main, 302)
        assertEquals(4f, bar.rating)
        tap(main, bar, 4)
        assertEquals(0, onServer())
    }
}
