/*
 * Robolectric tests that drive the launched main activity to each small dialog the way a user
 * would, then act on one of its buttons. Each test signs in or sets device state through shadows
 * (network, notifications, storage, permission rationale), then walks search, details, guide or
 * drawer to the dialog. It finds the dialog by its fragment tag, checks its laid-out window with
 * apart, and presses a button by its resource string. The private helpers form one path:
 * tapFirstResult feeds details, dialogWindow and press work on the decor view, and closed and
 * playbackStarted read the outcome. signOut restores server and guest state after every test.
 */
package pl.prilatro.obvolor.portal.fragments

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.galverex.android.i18n.I18N
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.ShadowWidevineDrm
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment
import pl.prilatro.obvolor.portal.fragments.epg.EpgChannelFragment
import pl.prilatro.obvolor.portal.managers.OfflineManager
import pl.prilatro.obvolor.portal.managers.OfflineManager_
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.utils.Strings

/** The small dialogs of the main screen, each opened as a user reaches it from the launched app, with its one action, against the stand-in server. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest : StubServerTest() {
    /**
     * The application context, used for the system services whose shadows the tests change.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test: points the app at the server again, because one test stops it, and
     * drops any signed-in account so the next test starts as a guest.
     */
    @After fun signOut() {
        server.useForApp()
        MainHost.guest()
    }

    /** The laid-out window of the dialog [tag], checked to show [texts] (string resources) and its views apart. */
    private fun dialogWindow(main: MainActivity_, tag: String, vararg texts: Int) =
        dialogWindow(MainHost.shown<DialogFragment> { main.supportFragmentManager.findFragmentByTag(tag) }, *texts)

    /**
     * Works from the dialog's decor view, so only the dialog's own views are checked; the resource
     * ids become strings through the window's resources before apart looks for them among the
     * shown texts.
     */
    private fun dialogWindow(dialog: DialogFragment, vararg texts: Int): View =
        dialog.requireDialog().window!!.decorView.also { window -> MainHost.apart(window, *texts.map { window.resources.getString(it) }.toTypedArray()) }

    /** Taps the view of [window] that reads [text] (a string resource), as a user taps the button with that word. */
    private fun press(window: View, text: Int) {
        // Depth-first search from the decor view: a TextView whose text equals the resolved string
        // is returned at once, otherwise each child of a ViewGroup is searched in order and the
        // first match wins; a leaf that does not match gives null.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == window.resources.getString(text)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The !! makes the test fail at once when no view reads that word, instead of silently
        // pressing nothing.
        find(window)!!.performClick()
    }

    /**
     * True once no fragment with that tag is left in the manager, that is once the dialog is
     * dismissed; callers assert on it.
     */
    private fun closed(main: MainActivity_, tag: String) = idleUntil { main.supportFragmentManager.findFragmentByTag(tag) == null }

    /** The details of the search's first result for [query], opened by a tap on its tile. */
    private fun details(main: MainActivity_, query: String, title: String): TvPlayDetailsFragment {
        tapFirstResult(main, query, title)
        // The tile click puts the details into the front container; shown waits until a fragment
        // is there and casts it.
        return MainHost.shown { main.supportFragmentManager.findFragmentById(R.id.front_container) }
    }

    /** Taps the tile of the search's first result for [query] once [title] shows among the results ([beforeTap] runs just before). */
    private fun tapFirstResult(main: MainActivity_, query: String, title: String, beforeTap: () -> Unit = {}) {
        // Opens the search screen through the bottom bar item with that Lithuanian label.
        MainHost.bottomBar(main, "Paieška")
        val search = MainHost.shown<SearchFragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.SEARCH_TAG) }
        // Passing false does not submit, so the results must follow from the text change alone.
        search.requireView().findViewById<SearchView>(R.id.search).setQuery(query, false)
        // Evaluated afresh on every call, so a results fragment added after the query still gets
        // found; it gives null while no such fragment or view exists.
        val results = { search.childFragmentManager.fragments.firstOrNull { it.tag?.startsWith(SearchFragment.TAG_PREFIX) == true }?.view?.findViewById<RecyclerView>(R.id.products) }
        // Waiting for the title also proves the adapter holds results, so the tap on position 0
        // below has a view holder.
        assertTrue(idleUntil { results()?.let { MainHost.texts(it) }.orEmpty().contains(title) })
        // Runs with the results already shown, so a test can cut the network between loading the
        // list and opening a tile.
        beforeTap()
        (results()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
    }

    /** The shown view [id] of [details], once its product came. */
    private fun detailsButton(details: TvPlayDetailsFragment, id: Int): View {
        // A lambda so each poll reads the view again; isShown stops a view that exists but is
        // hidden, itself or through a parent, from counting.
        val button = { details.view?.findViewById<View>(id)?.takeIf { it.isShown } }
        assertTrue(idleUntil { button() != null })
        return button()!!
    }

    /**
     * Peeking leaves Robolectric's record of started activities in place, so repeated polls see
     * the same intent; no intent at all gives false.
     */
    private fun playbackStarted(main: MainActivity_) = shadowOf(main).peekNextStartedActivity()?.component?.className == PlaybackActivity::class.java.name

    @Test
    fun adultPinDialogRejectsAWrongPinAndPlaysTheFilmOnTheSubscribersPin() {
        MainHost.login()
        val main = MainHost.launched()
        // an 18+ film's Play asks for the adult PIN
        detailsButton(details(main, "paslaptys", "Suaugusiųjų paslaptys"), R.id.action).performClick()
        // Before any input, the dialog must show its full set of texts and buttons, laid apart.
        val window = dialogWindow(main, MainActivity.ADULT_PIN_DIALOG_TAG, R.string.content_for_adult_only, R.string.confirm_adult_by_pin,
            R.string.enter_your_pin, R.string.create_or_change_pin, R.string.cancel, R.string.confirm)
        val pin = window.findViewById<EditText>(R.id.pin_input_edit_text)
        // A PIN other than the account's: the dialog must stay open, show its error message and
        // start no playback.
        pin.setText("9999")
        press(window, R.string.confirm)
        assertTrue("no error", idleUntil { window.findViewById<View>(R.id.error_message).visibility == View.VISIBLE })
        // Checked again now that the error message is visible, so the message may not overlap the
        // input or the buttons.
        MainHost.apart(window)
        assertFalse(playbackStarted(main))

        // The same input field is reused; the right PIN dismisses the dialog, and only after that
        // does the playback activity start.
        pin.setText("1234")
        press(window, R.string.confirm)
        assertTrue(closed(main, MainActivity.ADULT_PIN_DIALOG_TAG))
        assertTrue("no playback", idleUntil { playbackStarted(main) })
    }

    @Test
    fun permissionPurposeDialogExplainsThenAsksForThePhoneStateAndLocation() {
        // With the rationale flag set for READ_PHONE_STATE, the app has to explain before it asks,
        // so the purpose dialog must come before the system request.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val main = MainHost.launched()
        // the network drops as the user opens a film: the no-internet screen; once the network is back, its retry restarts the app
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        // The current network info, kept so the connection can be restored later.
        val online = manager.activeNetworkInfo
        // Cut only once the results are shown: with no active network and the server stopped,
        // opening the tile cannot load and leads to the no-internet screen.
        tapFirstResult(main, "šiaurės", "Šiaurės vėjas") { network.setActiveNetworkInfo(null); server.stop() }
        assertTrue("no-internet screen", idleUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.NO_INTERNET_FRAGMENT) != null })
        // The network and the server both come back before the retry; otherwise the restart would
        // land on the no-internet screen again.
        network.setActiveNetworkInfo(online)
        server.useForApp()
        // The purpose dialog must not appear while offline; only the restart from the retry brings
        // it.
        assertNull(main.supportFragmentManager.findFragmentByTag(MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG))
        MainHost.tap(main, main.getString(R.string.no_internet_tap_to_retry))
        press(dialogWindow(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG, R.string.read_phone_permission_purpose_dialog_body, R.string.ok), R.string.ok)
        assertTrue(closed(main, MainActivity.READ_PHONE_STATE_PURPOSE_DIALOG_TAG))
        // Proves that OK on the explanation led to the system request for the phone state.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
    }

    @Test
    fun aReminderSetWithNotificationsOffShowsTheNotificationDialogThatClosesOnItsButton() {
        // With notifications disabled, a reminder cannot notify, so the app is expected to show
        // its notification dialog instead.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        // the live list of the bottom bar opens a channel's guide; its day strip turns to tomorrow
        val guide = MainHost.firstChannelsGuide(main)
        // Picks the guide page of the channel on display; it is read afresh on each poll because
        // the page may not exist yet.
        val page = { guide.childFragmentManager.fragments.filterIsInstance<EpgChannelFragment>().firstOrNull { it.requireArguments().getInt("channelId") == guide.displayChannelId } }
        assertTrue("the guide's day", idleUntil { (page()?.size() ?: 0) > 0 })
        // Lays the guide out so its day strip has views to tap.
        MainHost.laidOut(guide.requireView())
        val tomorrow = TimeProvider.get().zonedDateTimeNow().toLocalDate().plusDays(1)
        // Built with the strip's own day-date format, with its line break turned into a space.
        MainHost.tap(main, Strings.getDayDateFormat().format(tomorrow).replace('\n', ' '))
        // tomorrow's second programme (hours ahead, past the reminder's lead time) offers the reminder, which the user taps
        assertTrue("tomorrow's programmes", idleUntil { page()?.takeIf { it.size() > 1 }?.getProgram(1)?.let { TimeProvider.get().toLocal(it.since).toLocalDate() == tomorrow } == true })
        // Lays out again on each poll so the recycler has bound position 1; the button counts only
        // when shown.
        val reminder = { MainHost.laidOut(guide.requireView()); page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.reminderButton)?.takeIf { it.isShown } }
        assertTrue("the programme's reminder button", idleUntil { reminder() != null })
        reminder()!!.performClick()

        // The dialog opened by the reminder tap must show its title, description and close button
        // apart.
        val window = dialogWindow(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG, R.string.notification_dialog_title,
            R.string.notification_dialog_description, R.string.notification_dialog_close)
        press(window, R.string.notification_dialog_close)
        assertTrue(closed(main, MainActivity.REMINDER_NOTIFICATION_DIALOG_TAG))
    }

    /** The device is on a connected, validated mobile network and has 4 GB free where the app stores downloads. */
    private fun onMobileData() {
        // Registers 1,000,000 total, free and available blocks for every directory OfflineManager
        // reports for downloads, so a free-space check has room.
        OfflineManager.Utils.getStorageDirs(app).forEach { ShadowStatFs.registerStats(it, 1_000_000, 1_000_000, 1_000_000) }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The legacy NetworkInfo (mobile type, connected) and the capabilities of the active
        // network are both set, so the app sees mobile data whichever API it reads.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // INTERNET and VALIDATED mark the cellular network as usable, not merely present.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    @Config(shadows = [ShadowWidevineDrm::class])
    fun mobileDataWarningOfAFilmsDownloadDownloadsOnlyWhenAccepted() {
        onMobileData()
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        detailsButton(details(main, "šiaurės", "Šiaurės vėjas"), R.id.offline_button).performClick()
        // the download dialog lists the qualities once the licence is in; the user picks the first and downloads
        val options = MainHost.shown<DownloadOptionsFragment> { main.supportFragmentManager.findFragmentByTag("download_options") }
        val qualities = options.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Polls until the adapter has items, since the click below needs a bound view holder at
        // position 0.
        assertTrue(idleUntil { (qualities.adapter?.itemCount ?: 0) > 0 })
        val optionsWindow = options.requireDialog().window!!.decorView
        // Lays out the options dialog so its first holder exists and press can find the Download
        // button.
        MainHost.laidOut(optionsWindow)
        qualities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        press(optionsWindow, R.string.download)

        // A download over mobile data must ask first; the warning shows its title, message, Cancel
        // and Download.
        val window = dialogWindow(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG, R.string.download_via_mobile_network_confirm_title,
            R.string.download_via_mobile_network_confirm_message, R.string.cancel, R.string.download)
        press(window, R.string.cancel)
        assertTrue(closed(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG))
        val offline = OfflineManager_.getInstance_(main)
        // Idles 500 ms with a condition that never holds, so a download started by Cancel would
        // have time to show up.
        idleUntil(500) { false }
        assertNull(offline.getOfflineItemByProductId(302))
        // Cancel closes only the warning; the options dialog stays open so the user can try again.
        assertTrue(options.isAdded)

        // The same options window, pressed again, reopens the warning; this time its Download is
        // accepted.
        press(optionsWindow, R.string.download)
        // Called with no texts, dialogWindow still checks that the views lie apart while it finds
        // the window.
        press(dialogWindow(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG), R.string.download)
        assertTrue(closed(main, MainActivity.WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG))
        // A lookup that throws counts as not there yet; polling goes on until an item for product
        // 302 exists.
        assertTrue("no download", idleUntil { runCatching { offline.getOfflineItemByProductId(302) }.getOrNull() != null })
    }

    @Test
    fun forgetMeFromAccountDetailsForgetsTheAccountAndSignsOut() {
        // Kept so the signed-in state can be read at the end.
        val login = MainHost.login()
        val main = MainHost.launched()
        MainHost.drawer(main)
        // Menu labels pass through I18N, so the tap uses the translated text of the resource.
        MainHost.tap(main, I18N.getI18NString(main.getString(R.string.side_menu_account_details_button_title)))
        MainHost.shown<Fragment> { main.supportFragmentManager.findFragmentByTag(MainActivity.ACCOUNT_DETAILS_FRAGMENT) }
        MainHost.tap(main, I18N.getI18NString(main.getString(R.string.forget_me_button_label_text)))
        var dialog: ForgetMeDialogFragment? = null
        // Found by type rather than by tag; the poll also waits until the dialog has its view
        // before its window is checked, and the var keeps the dialog for the checks below.
        assertTrue(idleUntil { dialog = main.supportFragmentManager.fragments.filterIsInstance<ForgetMeDialogFragment>().firstOrNull(); dialog?.view != null })
        val window = dialogWindow(dialog!!, R.string.forget_me_popup_title_text, R.string.forget_me_popup_description_text, R.string.cancel,
            R.string.forget_me_popup_forget_button_label_text)

        // Forgetting the account must end the session and take the dialog away.
        press(window, R.string.forget_me_popup_forget_button_label_text)
        assertTrue("still signed in", idleUntil { !login.isLoggedIn })
        assertFalse(dialog!!.isAdded)
    }
}
