/*
 * UI tests of the upsell dialog, reached as a user would reach it from the launched app. Each test
 * calls open, which signs in, searches, opens the result's details and taps Buy. open returns the
 * activity and a lookup function for the dialog. Tests run in name order: bundleIs…, noOffer…,
 * then theRightPin…, so the purchase runs last. The Config qualifier sets a 411 by 891 dp window,
 * which is the window the text-layout checks measure.
 */
package pl.prilatro.obvolor.portal.fragments.upsell

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.SearchFragment
import pl.prilatro.obvolor.portal.fragments.apart
import pl.prilatro.obvolor.portal.fragments.bottomBar
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.launched

/**
 * The upsell offer as a signed-in subscriber reaches it from the launched app: Search finds a film sold only in a
 * bundle, its tile opens the details, and the hero's Buy opens the offer: the bundle holding the film with its price,
 * each text and button apart in the phone's window, and a wrong PIN is refused; the right PIN orders the bundle, and
 * once the test grants the film during the app's wait for its products the offer closes and the details offer Play;
 * for a subscriber with no bundle on offer (billed by a partner) the dialog shows the server's sentence and closing
 * the error closes the dialog. The purchase runs last: the film it grants stays granted on the class's server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpsellDialogFragmentTest : StubServerTest() {
    /**
     * The second value is a function rather than a fragment. Each call reads the fragment manager
     * again, because the dialog is added and removed by transactions.
     */
    private fun open(login: String, password: String): Pair<MainActivity_, () -> DialogFragment?> {
        // Signs in with the given account before the activity is launched.
        MainHost.login(login, password)
        val main = MainHost.launched()
        MainHost.bottomBar(main, "Paieška")
        val search = MainHost.shown<SearchFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.SEARCH_TAG) }
        // false only sets the query text; the following wait shows that results come from the text
        // change alone, without a submit.
        search.requireView().findViewById<SearchView>(R.id.search).setQuery("greitasis", false)
        // Result lists are child fragments whose tags start with SearchFragment.TAG_PREFIX.
        assertTrue("no result", idleUntil { search.childFragmentManager.fragments.any { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true } })
        val results = search.childFragmentManager.fragments.first { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true }.requireView().findViewById<RecyclerView>(R.id.products)
        // The list fills in asynchronously, so the test waits for the film's title before clicking
        // the first item.
        assertTrue("no result", idleUntil { MainHost.texts(results).contains("Greitasis kelias") })
        (results.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // Waits until the details fragment is in front_container and shows Buy; both are checked
        // in one poll.
        assertTrue("no Buy on the details", idleUntil { main.supportFragmentManager.findFragmentById(R.id.front_container) is TvPlayDetailsFragment && MainHost.shown(main).contains("Buy") })
        MainHost.tap(main, "Buy")
        // The lookup gives null while no fragment is tagged UPSELL_DIALOG_TAG; the literal must
        // equal the tag the app uses.
        return main to { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") as DialogFragment? }
    }

    @Test
    fun bundleIsOfferedWithItsPriceAndAWrongPinIsRefused() {
        val (_, dialog) = open("jonas@example.lt", "Slaptas1")
        assertTrue("no offer shown", idleUntil { dialog()?.view?.findViewById<View>(R.id.upsell_content)?.visibility == View.VISIBLE })
        val offer = dialog()!!.requireView()
        assertEquals("Filmų paketas", offer.findViewById<TextView>(R.id.product_name_top).text.toString())
        val price = offer.findViewById<TextView>(R.id.price).text
        // matches covers the whole text: price, either decimal separator, the euro sign and the
        // per-month suffix.
        assertTrue(price.toString(), Regex("5[.,]99€ / mėn.").matches(price))
        MainHost.apart(dialog()!!.dialog!!.window!!.decorView, "Filmų paketas", price.toString(), "PIN code",
            "Purchases are confirmed with your PIN.", "You can see and change your plan in My account.", "Cancel", "Buy")

        // A PIN the server refuses; change_plan_button is the button that submits the order.
        offer.findViewById<EditText>(R.id.pin_input).setText("9999")
        offer.findViewById<View>(R.id.change_plan_button).performClick()
        assertTrue("PIN not refused", idleUntil { offer.findViewById<View>(R.id.pin_error).visibility == View.VISIBLE })
        // The refusal shows as the PIN field's error, while the dialog's error panel stays GONE.
        assertEquals(View.GONE, offer.findViewById<View>(R.id.error_dialog).visibility)
    }

    @Test
    fun theRightPinOrdersTheBundleAndOnceTheFilmIsGrantedTheDetailsOfferPlay() {
        val (main, dialog) = open("jonas@example.lt", "Slaptas1")
        assertTrue("no offer shown", idleUntil { dialog()?.view?.findViewById<View>(R.id.upsell_content)?.visibility == View.VISIBLE })
        val offer = dialog()!!.requireView()
        offer.findViewById<EditText>(R.id.pin_input).setText("1234")
        offer.findViewById<View>(R.id.change_plan_button).performClick()
        // The server records each upsell order; a non-empty list shows the right PIN was sent.
        assertTrue("no order taken", idleUntil { server.upsellOrders.isNotEmpty() })
        // Right after ordering, the dialog shows progress while the app waits for the products.
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.progress).visibility)
        // Grants film 303 to the first account. The dialog is expected to close only after this,
        // and the grant persists for later tests on the class's server.
        server.grantProduct("jonas@example.lt", 303)
        assertTrue("offer stayed open", idleUntil { dialog() == null })
        // The details must show Play and no longer show Buy.
        assertTrue("no Play on the details", idleUntil { MainHost.shown(main).let { "Play" in it && "Buy" !in it } })
    }

    @Test
    fun noOfferShowsTheServersSentenceAndClosingItClosesTheDialog() {
        // The second account gets no bundle offer.
        val (main, dialog) = open("ona@example.lt", "Ona2024")
        assertTrue("no error shown", idleUntil { dialog()?.view?.findViewById<View>(R.id.error_dialog)?.visibility == View.VISIBLE })
        val window = dialog()!!.dialog!!.window!!.decorView
        MainHost.apart(window, "No package with this content is on offer to you.")
        // The offer's Cancel and Buy must not appear alongside the error.
        assertFalse("the offer's buttons show with the error", MainHost.texts(window).any { it == "Cancel" || it == "Buy" })

        dialog()!!.requireView().findViewById<View>(R.id.error_close_button).performClick()
        // Closing the error removes the whole dialog from the fragment manager.
        assertTrue("dialog stayed open", idleUntil { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") == null })
    }
}
