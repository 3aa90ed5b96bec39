package pl.prilatro.obvolor.portal.fragments

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import org.robolectric.annotation.Config
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_

/** The small dialogs the main screen opens, each with its one action, against the stand-in server. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest : StubServerTest() {
    private fun shownView(main: MainActivity_, tag: String) = MainHost.shown<Fragment> { main.supportFragmentManager.findFragmentByTag(tag) }.requireView()

    /** The laid-out window of the dialog [tag], checked to show [texts] (string resources) and its views apart. */
    private fun dialogWindow(main: MainActivity_, tag: String, vararg texts: Int) =
        dialogWindow(MainHost.shown<DialogFragment> { main.supportFragmentManager.findFragmentByTag(tag) }, *texts)

    private fun dialogWindow(dialog: DialogFragment, vararg texts: Int): View =
        dialog.requireDialog().window!!.decorView.also { window -> MainHost.apart(window, *texts.map { window.resources.getString(it) }.toTypedArray()) }

    /** Taps the view of [window] that reads [text] (a string resource), as a user taps the button with that word. */
    private fun press(window: View, text: Int) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == window.resources.getString(text)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(window)!!.performClick()
    }

    private fun closed(main: MainActivity_, tag: String) = idleUntil { main.supportFragmentManager.findFragmentByTag(tag) == null }

    @Test
    fun adultPinDialogRejectsAWrongPinAndRunsTheActionOnTheSubscribersPin() {
        MainHost.login()
        val main = MainHost.launched()
        var played = 0
        main.showAdultConsentPinDialog({ played++ }, "Vasaros naktis")
        val window = dialogWindow(main, MainActivity.ADULT_PIN_DIALOG_TAG, R.string.content_for_adult_only, R.string.confirm_adult_by_pin,
            R.string.enter_your_pin, R.string.create_or_change_pin, R.string.cancel, R.string.confirm)
        val pin = window.findViewById<EditText>(R.id.pin_input_edit_text)
        pin.setText("9999")
        press(window, R.string.confirm)
        assertTrue("no error", idleUntil { window.findViewById<View>(R.id.error_message).visibility == View.VISIBLE })
        MainHost.apart(window)
        assertEquals(0, played)

        pin.setText("1234")
        press(window, R.string.confirm)
        assertTrue(closed(main, MainActivity.ADULT_PIN_DIALOG_TAG))
        assertEquals(1, played)
    }

    @Test
    fun permissionPurposeDialogExplainsThenAsksForThePhoneStateAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val main = MainHost.launched()
        main.appStateController.restart()
        press(dialogWindow(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG, R.string.read_phone_permission_purpose_dialog_body, R.string.ok), R.string.ok)
        assertTrue(closed(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG))
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
    }

    @Test
    fun reminderNotificationDialogClosesOnItsButton() {
        val main = MainHost.launched()
        main.showReminderNotificationDialog()
        val window = dialogWindow(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG, R.string.notification_dialog_title,
            R.string.notification_dialog_description, R.string.notification_dialog_close)
        press(window, R.string.notification_dialog_close)
        assertTrue(closed(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG))
    }

    @Test
    fun mobileDataWarningRunsTheDownloadOnlyWhenAccepted() {
        val main = MainHost.launched()
        var downloads = 0
        main.showWarningMobileNetworkDataDialog({ downloads++ }, "Vasaros naktis")
        val window = dialogWindow(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG, R.string.download_via_mobile_network_confirm_title,
            R.string.download_via_mobile_network_confirm_message, R.string.cancel, R.string.download)
        press(window, R.string.cancel)
        assertTrue(closed(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG))
        assertEquals(0, downloads)

        main.showWarningMobileNetworkDataDialog({ downloads++ }, "Vasaros naktis")
        press(dialogWindow(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG), R.string.download)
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
        val window = dialogWindow(dialog!!, R.string.forget_me_popup_title_text, R.string.forget_me_popup_description_text, R.string.cancel,
            R.string.forget_me_popup_forget_button_label_text)

        press(window, R.string.forget_me_popup_forget_button_label_text)
        assertTrue("still signed in", idleUntil { !login.isLoggedIn })
        assertFalse(dialog!!.isAdded)
    }
}
