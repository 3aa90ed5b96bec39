/*
 * Checks that offline playback goes from OfflineManager.play to OfflineVideoActivity and plays the
 * downloaded file. played builds a downloaded item, lets OfflineManager start the screen from a
 * bare host activity, and opens the screen from the captured intent. Before that, a test may save
 * a watch position through WatchedOfflineManager, which decides whether the resume prompt appears.
 * tearDown deletes the analytics events the screen stored, because they stay in the app's database
 * from one test to the next.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import pl.draribex.foapp.domain.repo.OfflineEventsRepo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager_
import pl.prilatro.obvolor.portal.managers.OfflineManager_
import pl.prilatro.obvolor.portal.models.OfflineItem
import pl.prilatro.obvolor.portal.models.ProductDetails
import com.ixdador.player.lib.offline2.model.Subtitles
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Offline playback: OfflineManager.play hands the downloaded item over to OfflineVideoActivity;
 * a saved watch position is offered first, and the choice starts the player on the downloaded source.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineVideoActivityTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every item in this class points at this URI, and the tests compare the player's media item
     * against it.
     */
    private val source = Uri.parse("file:///downloads/42/manifest.mpd")

    @After
    fun tearDown() {
        // the screen's analytics events, kept offline in the app's database, are not this test's to leave behind
        val events = GlobalContext.get().get<OfflineEventsRepo>()
        // Each delete is awaited before the next, so the table is empty before the next test's app
        // starts.
        events.trackAllEvents().blockingGet().forEach { events.deleteEvent(it.id).blockingAwait() }
    }

    /** The downloads list plays a downloaded item through OfflineManager, which starts this screen. */
    private fun played(productId: Int): OfflineVideoActivity {
        // The host only serves as the context for play; the intent it starts is captured below.
        val host = opened(Robolectric.buildActivity(AppCompatActivity::class.java).setup())
        val item = OfflineItem(ProductDetails().apply { id = productId; title = "Downloaded film" }).apply {
            sourceUri = source.toString(); drmKeySetId = arrayOf(1, 2, 3); customCacheKey = "cache-42"
            streamKeys = emptyList(); subtitles = listOf(Subtitles("lt", "file:///downloads/42/lt.vtt"))
        }
        OfflineManager_.getInstance_(host).play(host, item)
        // Robolectric records the started intent without launching anything, so the test opens the
        // activity itself.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OfflineVideoActivity::class.java.name, intent.component!!.className)
        val activity = opened(Robolectric.buildActivity(OfflineVideoActivity::class.java, intent).setup())
        // Runs the work the screen posted, so the bookmark lookup and the prompt decision finish
        // before the caller checks views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun savedPositionIsOfferedAndStartOverPlaysTheDownloadFromTheBeginning() {
        // Id 42 matches the item played below, so the progress saved next is found for it.
        val product = ProductDetails().apply { id = 42; bookmarkWatchedMinimumDuration = 3600 }
        // The write is awaited, so the screen sees the saved 120 when it looks it up.
        WatchedOfflineManager_.getInstance_(app).updateWatchProgress(120, product).blockingAwait()

        val activity = played(42)
        val prompt = activity.findViewById<View>(R.id.askUserAboutBookmark)
        assertEquals(View.VISIBLE, prompt.visibility)

        activity.findViewById<View>(R.id.playFromBeginning).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, prompt.visibility)
        val player = activity.findViewById<androidx.media3.ui.PlayerView>(R.id.player_view).player!!
        assertEquals(source, player.currentMediaItem!!.localConfiguration!!.uri)
        // currentPosition is in milliseconds, so this allows only the first second of playback.
        assertTrue(player.currentPosition < 1000)
    }

    @Test
    fun withoutSavedPositionPlaybackStartsAtOnce() {
        // No progress was saved for product 43, so the prompt stays hidden and the player starts
        // on its own.
        val activity = played(43)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.askUserAboutBookmark).visibility)
        val player = activity.findViewById<androidx.media3.ui.PlayerView>(R.id.player_view).player!!
        assertEquals(source, player.currentMediaItem!!.localConfiguration!!.uri)
    }
}
