package pl.prilatro.obvolor.portal.fragments.upsell

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.MainHost.idleUntil
import pl.prilatro.obvolor.portal.models.Product

/**
 * The upsell dialog, opened on the main screen as the product hero opens it for a product the subscriber
 * may buy: the stand-in server has no bundle to offer, so the dialog shows its error and closing the error
 * closes the dialog (no offer was loaded).
 */
@RunWith(RobolectricTestRunner::class)
class UpsellDialogFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { MainHost.server.start().useForApp() }
        @AfterClass @JvmStatic fun end() = MainHost.server.stop()
    }

    @After fun stop() = stopKoin()

    @Test
    fun noOfferShowsTheErrorAndClosingItClosesTheDialog() {
        MainHost.login()
        val main = MainHost.main()
        UpsellDialogFragment.newInstance(main.supportFragmentManager, Product().apply { id = 702; slug = "sporto-kanalas" })
        fun dialog() = main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG")?.view
        assertTrue("no error shown", idleUntil { dialog()?.findViewById<View>(R.id.error_dialog)?.visibility == View.VISIBLE })
        assertTrue(dialog()!!.findViewById<TextView>(R.id.error_description).text.isNotBlank())

        dialog()!!.findViewById<View>(R.id.error_close_button).performClick()
        assertTrue("dialog stayed open", idleUntil { main.supportFragmentManager.findFragmentByTag("UPSELL_DIALOG_TAG") == null })
    }
}
