package pl.prilatro.obvolor.portal.fragments

import android.app.Dialog
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.offlinevideo.OfflineVideoActivity
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.managers.OfflineManager_
import pl.prilatro.obvolor.portal.models.OfflineItem
import pl.prilatro.obvolor.portal.models.ProductDetails

/**
 * Downloads, opened from the bottom bar: the signed-in viewer's downloaded film is listed; its options play it in the
 * offline player or, once confirmed, delete it from the list.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest : StubServerTest() {
    @After fun signOut() = MainHost.guest()

    /** The downloads screen listing a downloaded film, with the options of its row open. */
    private fun options(): Pair<MainActivity, Dialog> {
        MainHost.login("ona@example.lt", "Ona2024")
        val main = MainHost.launched()
        val item = OfflineItem(ProductDetails().apply { id = 302; title = "Šiaurės vėjas"; duration = 5400 }).apply {
            type = OfflineItem.Type.Movie; status = OfflineItem.OfflineItemStatus.Downloaded; createdAt = Instant.now()
            downloadLicenseDuration = 86400; duration = 5400L; langs = listOf("lt"); bitrate = 2_500_000; sourceUri = "file:///downloads/302/manifest.mpd"; galverexDownloadId = "302"; downloadId = 1
        }
        OfflineManager_.getInstance_(main).updateCurrentLoggedDownloads(arrayListOf(item))
        MainHost.bottomBar(main, "Atsisiuntimai")
        assertTrue(shown(main).toString(), idleUntil { shown(main).contains("Šiaurės vėjas") })
        val list = main.supportFragmentManager.fragments.first { it is OfflineListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.offline_button).performClick()
        return main to ShadowDialog.getLatestDialog()
    }

    @Test
    fun playOptionPlaysTheDownloadOffline() {
        val (main, dialog) = options()
        dialog.findViewById<Button>(R.id.action_btn).performClick()
        assertEquals(OfflineVideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteOptionRemovesTheDownloadOnceConfirmed() {
        val (main, dialog) = options()
        dialog.findViewById<Button>(R.id.delete_btn).performClick()
        idleUntil(500) { false }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.accent_yes).performClick()
        assertTrue(idleUntil { !shown(main).contains("Šiaurės vėjas") })
        assertTrue(OfflineManager_.getInstance_(main).getMoviesOrSeries().isEmpty())
    }
}
