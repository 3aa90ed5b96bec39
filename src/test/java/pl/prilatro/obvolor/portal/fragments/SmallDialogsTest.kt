package pl.prilatro.obvolor.portal.fragments

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBinding

/** The small dialogs the main screen opens, each with its one action, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest : StubServerTest() {
    private fun shownView(main: MainActivity_, tag: String) = MainHost.shown<Fragment> { main.supportFragmentManager.findFragmentByTag(tag) }.requireView()

    private fun closed(main: MainActivity_, tag: String) = idleUntil { main.supportFragmentManager.findFragmentByTag(tag) == null }

    @Test
    fun adultPinDialogRejectsAWrongPinAndRunsTheActionOnTheSubscribersPin() {
        MainHost.login()
        val main = MainHost.launched()
        var played = 0
        main.showAdultConsentPinDialog({ played++ }, "Vasaros naktis")
        val dialog = shownView(main, MainActivity.ADULT_PIN_DIALOG_TAG)
        val pin = dialog.findViewById<EditText>(R.id.pin_input_edit_text)
        pin.setText("9999")
        dialog.findViewById<View>(R.id.accepted_button).performClick()
        assertTrue("no error", idleUntil { dialog.findViewById<View>(R.id.error_message).visibility == View.VISIBLE })
        assertEquals(0, played)

        pin.setText("1234")
        dialog.findViewById<View>(R.id.accepted_button).performClick()
        assertTrue(closed(main, MainActivity.ADULT_PIN_DIALOG_TAG))
        assertEquals(1, played)
    }

    @Test
    fun permissionPurposeDialogExplainsThenAsksForThePhoneStateAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val main = MainHost.launched()
        main.appStateController.restart()
        shownView(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG).findViewById<View>(R.id.accepted_button).performClick()
        assertTrue(closed(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG))
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
    }

    @Test
    fun reminderNotificationDialogClosesOnItsButton() {
        val main = MainHost.launched()
        main.showReminderNotificationDialog()
        shownView(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG).findViewById<View>(R.id.close_button).performClick()
        assertTrue(closed(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG))
    }

    @Test
    fun mobileDataWarningRunsTheDownloadOnlyWhenAccepted() {
        val main = MainHost.launched()
        var downloads = 0
        main.showWarningMobileNetworkDataDialog({ downloads++ }, "Vasaros naktis")
        shownView(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG).findViewById<View>(R.id.not_accepted_button).performClick()
        assertTrue(closed(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG))
        assertEquals(0, downloads)

        main.showWarningMobileNetworkDataDialog({ downloads++ }, "Vasaros naktis")
        shownView(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG).findViewById<View>(R.id.accepted_button).performClick()
        assertTrue(closed(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG))
        assertEquals(1, downloads)
    }

    @Test
    fun forgetMeFromAccountDetailsForgetsTheAccountAndSignsOut() {
        val login = MainHost.login()
        val main = MainHost.launched()
        main.showAccountDetails()
        shownView(main, MainActivity.ACCOUNT_DETAILS_FRAGMENT).findViewById<View>(R.id.forget_me).performClick()
        var dialog: ForgetMeDialogFragment? = null
        assertTrue(idleUntil { dialog = main.supportFragmentManager.fragments.filterIsInstance<ForgetMeDialogFragment>().firstOrNull(); dialog?.view != null })

        DataBindingUtil.getBinding<ForgetMeDialogFragmentBinding>(dialog!!.requireView())!!.acceptedButton.performClick()
        assertTrue("still signed in", idleUntil { !login.isLoggedIn })
        assertFalse(dialog!!.isAdded)
    }
}
