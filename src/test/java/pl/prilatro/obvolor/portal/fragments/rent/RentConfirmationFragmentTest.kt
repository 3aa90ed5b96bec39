/*
 * Runs the rent flow end to end for a signed-in subscriber. The film comes from the API client
 * bean and its action from ProductNavigator. The fragment that action opens is found under
 * MainActivity.RENT_TAG and checked through its views. PaidManager, taken from Koin, is read last
 * to confirm nothing was paid.
 */
package pl.prilatro.obvolor.portal.fragments.rent

import android.view.View
import android.widget.TextView
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.managers.ProductNavigator
import pl.prilatro.obvolor.portal.managers.ProductNavigator_
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_

/**
 * Rent confirmation opened on the main screen by the rent action the app gives an unpaid film, for a
 * signed-in subscriber:
 * it shows the film and its price; the stand-in's billing answers unpaid, so the rent stops at the payment
 * check (confirming does nothing) and the film stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class RentConfirmationFragmentTest : StubServerTest() {
    @Test
    fun rentShowsTheFilmAndStaysUnpaid() {
        MainHost.login()
        val main = MainHost.launched()
        // blockingGet blocks the test thread until the client's Single emits, so film is the
        // server's item 301.
        val film = IxdaDorClient_.getInstance_(main).getItemById(301).blockingGet()
        val state = ProductNavigator_.getInstance_(main).getProductState(film)
        // Checked first, so that the action invoked next is the rent one.
        assertEquals(ProductNavigator.ProductAction.RENT, state.productAction)
        state.action.action(main, film, CompositeDisposable())
        var root: View? = null
        // The fragment counts as ready once its loading view is GONE; root keeps the view from the
        // last poll.
        assertTrue("rent did not open", idleUntil {
            root = main.supportFragmentManager.findFragmentByTag(MainActivity.RENT_TAG)?.view
            root?.findViewById<View>(R.id.loading)?.visibility == View.GONE
        })
        val rent = root!!
        assertEquals("Vasaros naktis", rent.findViewById<TextView>(R.id.title).text.toString())
        // The regex accepts either decimal separator, since the price text follows the locale's
        // format; the message shows the actual text.
        assertTrue(rent.findViewById<TextView>(R.id.price).text.toString(), Regex("3[.,]99").containsMatchIn(rent.findViewById<TextView>(R.id.price).text))

        rent.findViewById<View>(R.id.action).performClick()
        // Fixed wait with a condition that never holds, so any reaction to the click has time to
        // run.
        idleUntil(2000) { false }
        // Confirming left the rent fragment in place.
        assertTrue(main.supportFragmentManager.findFragmentByTag(MainActivity.RENT_TAG) != null)
        assertFalse(KoinJavaComponent.get<PaidManager>(PaidManager::class.java).isPaid(301))
    }
}
