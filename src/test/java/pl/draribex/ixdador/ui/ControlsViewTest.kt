/*
 * Builds a ControlsView inside a started AppCompatActivity and checks which controls it shows as
 * the playback config's timeshift flag and the live state change. It then checks that the
 * toolbar's close item calls the close listener. Each check reads visibilities right after the
 * update calls, without idling the looper.
 */
package pl.draribex.ixdador.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.draribex.ixdador.models.ControlsPlaybackConfig
import pl.draribex.lib.redgalaxyplayer.R

@RunWith(RobolectricTestRunner::class)
class ControlsViewTest {

    @After
    fun tearDown() {
        // stopKoin clears any global Koin context the test leaves behind, so the next test starts
        // without one.
        stopKoin()
    }

    private fun ControlsView.visibilityOf(id: Int) = findViewById<View>(id).visibility

    /** Live without timeshift can't be paused or sought: only the live button; with timeshift the bar comes back. */
    @Test
    fun liveControlsFollowTimeshift() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controls = ControlsView(activity)
        var closed = false
        controls.setClosePlaybackListener { closed = true }

        // The config is applied before the live flag, and each later call changes only one of the
        // two, so each block of checks shows the effect of a single change.
        controls.updatePlaybackConfig(ControlsPlaybackConfig(-1, -1, -1, hasTimeshift = false))
        controls.updateIsLive(true)
        assertEquals(View.GONE, controls.visibilityOf(R.id.playbackProgress))
        assertEquals(View.GONE, controls.visibilityOf(R.id.playPauseButton))
        assertEquals(View.GONE, controls.visibilityOf(R.id.progressTime))
        assertEquals(View.VISIBLE, controls.visibilityOf(R.id.liveButton))

        // Turning timeshift on while still live brings the progress bar back but keeps the time
        // text hidden.
        controls.updatePlaybackConfig(ControlsPlaybackConfig(-1, -1, -1, hasTimeshift = true))
        assertEquals(View.VISIBLE, controls.visibilityOf(R.id.playbackProgress))
        assertEquals(View.GONE, controls.visibilityOf(R.id.progressTime))

        controls.updateIsLive(false)
        assertEquals(View.VISIBLE, controls.visibilityOf(R.id.progressTime))
        assertEquals(View.GONE, controls.visibilityOf(R.id.liveButton))

        val toolbar = controls.findViewById<Toolbar>(R.id.toolbar)
        // performIdentifierAction runs the close menu item as a tap would, which reaches the
        // listener set above.
        toolbar.menu.performIdentifierAction(R.id.close_item, 0)
        assertTrue(closed)
    }
}
