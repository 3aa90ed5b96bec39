package pl.prilatro.obvolor.portal.fragments.upsell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.models.Product

/**
 * The upsell dialog, opened on the main screen as the product hero opens it for a product the subscriber
 * may buy: a bundle holding the product is offered with its price and a wrong PIN is refused; with no
 * bundle on offer the dialog shows its error and closing the error closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class UpsellDialogFragmentTest : StubServerTest() {
    private fun open(productId: Int): Pair<MainActivity_, () -> View?> {
        MainHost.login()
        val main = MainHost.launched()
        UpsellDialogFragment.newInstance(main.supportFragmentManager, Product().apply { id = productId; slug = "p$productId" })
        return main to { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG")?.view }
    }

    @Test
    fun bundleIsOfferedWithItsPriceAndAWrongPinIsRefused() {
        val (_, dialog) = open(702)
        assertTrue("no offer shown", idleUntil { dialog()?.findViewById<View>(R.id.upsell_content)?.visibility == View.VISIBLE })
        val offer = dialog()!!
        assertEquals("Sporto paketas", offer.findViewById<TextView>(R.id.product_name_top).text.toString())
        val price = offer.findViewById<TextView>(R.id.price).text
        assertTrue(price.toString(), Regex("9[.,]99€ / mėn.").matches(price))

        offer.findViewById<EditText>(R.id.pin_input).setText("9999")
        offer.findViewById<View>(R.id.change_plan_button).performClick()
        assertTrue("PIN not refused", idleUntil { offer.findViewById<View>(R.id.pin_error).visibility == View.VISIBLE })
        assertEquals(View.GONE, offer.findViewById<View>(R.id.error_dialog).visibility)
    }

    @Test
    fun noOfferShowsTheErrorAndClosingItClosesTheDialog() {
        val (main, dialog) = open(301)
        assertTrue("no error shown", idleUntil { dialog()?.findViewById<View>(R.id.error_dialog)?.visibility == View.VISIBLE })
        assertTrue(dialog()!!.findViewById<TextView>(R.id.error_description).text.isNotBlank())

        dialog()!!.findViewById<View>(R.id.error_close_button).performClick()
        assertTrue("dialog stayed open", idleUntil { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") == null })
    }
}
