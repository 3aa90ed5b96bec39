package pl.prilatro.obvolor.portal.fragments.upsell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.apart
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.models.Product

/**
 * The upsell dialog, opened on the main screen as the product hero opens it for a product the subscriber
 * may buy: a bundle holding the product is offered with its price, each text and button apart in the
 * phone's window, and a wrong PIN is refused; with no bundle on offer the dialog shows the server's
 * sentence and closing the error closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UpsellDialogFragmentTest : StubServerTest() {
    private fun open(productId: Int): Pair<MainActivity_, () -> DialogFragment?> {
        MainHost.login()
        val main = MainHost.launched()
        UpsellDialogFragment.newInstance(main.supportFragmentManager, Product().apply { id = productId; slug = "p$productId" })
        return main to { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") as DialogFragment? }
    }

    @Test
    fun bundleIsOfferedWithItsPriceAndAWrongPinIsRefused() {
        val (_, dialog) = open(702)
        assertTrue("no offer shown", idleUntil { dialog()?.view?.findViewById<View>(R.id.upsell_content)?.visibility == View.VISIBLE })
        val offer = dialog()!!.requireView()
        assertEquals("Sporto paketas", offer.findViewById<TextView>(R.id.product_name_top).text.toString())
        val price = offer.findViewById<TextView>(R.id.price).text
        assertTrue(price.toString(), Regex("9[.,]99€ / mėn.").matches(price))
        MainHost.apart(dialog()!!.dialog!!.window!!.decorView, "Sporto paketas", price.toString(), "PIN code",
            "Purchases are confirmed with your PIN.", "You can see and change your plan in My account.", "Cancel", "Buy")

        offer.findViewById<EditText>(R.id.pin_input).setText("9999")
        offer.findViewById<View>(R.id.change_plan_button).performClick()
        assertTrue("PIN not refused", idleUntil { offer.findViewById<View>(R.id.pin_error).visibility == View.VISIBLE })
        assertEquals(View.GONE, offer.findViewById<View>(R.id.error_dialog).visibility)
    }

    @Test
    fun noOfferShowsTheServersSentenceAndClosingItClosesTheDialog() {
        val (main, dialog) = open(301)
        assertTrue("no error shown", idleUntil { dialog()?.view?.findViewById<View>(R.id.error_dialog)?.visibility == View.VISIBLE })
        val window = dialog()!!.dialog!!.window!!.decorView
        MainHost.apart(window, "No package with this content is on offer to you.")
        assertFalse("the offer's buttons show with the error", MainHost.texts(window).any { it == "Cancel" || it == "Buy" })

        dialog()!!.requireView().findViewById<View>(R.id.error_close_button).performClick()
        assertTrue("dialog stayed open", idleUntil { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") == null })
    }
}
