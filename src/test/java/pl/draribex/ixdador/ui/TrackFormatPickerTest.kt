/*
 * Tests TrackFormatPicker directly with track objects wrapped around Media3 Formats built by hand.
 * updateTrackFormats sets the picker's displayedValues and its selected value, and the
 * OnTrackChangeListener receives the track at the new index. For the drag test the picker is
 * measured and laid out inside a FrameLayout, fed synthetic touch events and left to settle on an
 * idled main looper before the listener calls are checked.
 */
package pl.draribex.ixdador.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import org.robolectric.RuntimeEnvironment
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackFormatPickerTest {

    @After
    fun tearDown() {
        // Stops the global Koin context after each test, because startKoin fails while a context
        // is already running.
        stopKoin()
    }

    private fun video(index: Int, height: Int, bitrate: Int, selected: Boolean): ExoTrack.Video {
        // The width is derived for a 16:9 frame: for example, height 720 gives 720 * 16 / 9 =
        // 1280.
        val format = Format.Builder().setHeight(height).setWidth(height * 16 / 9).setAverageBitrate(bitrate).build()
        return ExoTrack.Video(index, selected, true, format, TrackGroup(format), false, label = "$height")
    }

    private fun text(index: Int, language: String, selected: Boolean): ExoTrack.Text {
        val format = Format.Builder().setLanguage(language).build()
        return ExoTrack.Text(index, selected, true, format, TrackGroup(format), false, label = language)
    }

    @Test
    fun qualityPickerLabelsTracksAndPicksTheSelectedOne() {
        val picker = TrackFormatPicker(RuntimeEnvironment.getApplication())
        val auto = AutoTrack.Video(0, false, true, "auto", 0, 0, 0)
        val hd = video(1, 720, 2_500_000, selected = true)
        picker.updateTrackFormats(listOf(auto, hd))

        // The auto track is shown as "Auto", not its own label "auto". The video entry is shown as
        // its height plus its bitrate in Mbps: 2_500_000 / 1_000_000 = 2.5.
        assertArrayEquals(arrayOf("Auto", "720p, 2.5Mbps"), picker.displayedValues)
        // value is the position of the track that was constructed as selected, here hd at index 1.
        assertEquals(1, picker.value)

        var chosen: Track? = null
        picker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _, track -> chosen = track }
        // Simulates the wheel moving from entry 1 to entry 0, so the listener receives the auto
        // track.
        picker.onValueChange(picker, 1, 0)
        assertEquals(auto, chosen)
    }

    @Test
    fun subtitlePickerNamesOriginalAndDisabledTracks() {
        val picker = TrackFormatPicker(RuntimeEnvironment.getApplication())
        picker.updateTrackFormats(
            listOf(NoneTrack.Text(0, false, true, "none"), text(1, "qaa", false), text(2, "de", true))
        )

        // NoneTrack is shown as "Off", the "qaa" track as "Original" and "de" by its display name
        // "German".
        assertArrayEquals(arrayOf("Off", "Original", "German"), picker.displayedValues)
        assertEquals(2, picker.value)
    }

    @Test
    fun draggingTheWheelThroughSeveralEntriesDeliversOnlyTheTrackItSettlesOn() {
        val picker = TrackFormatPicker(RuntimeEnvironment.getApplication())
        // Builds six tracks with heights 240, 360, and so on up to 840, and bitrates from 1 to 6
        // Mbps; only index 0 starts selected.
        picker.updateTrackFormats((0..5).map { video(it, 240 + it * 120, 1_000_000 * (it + 1), selected = it == 0) })
        val frame = FrameLayout(RuntimeEnvironment.getApplication()).apply { addView(picker) }
        // An exact 300x300 layout gives the wheel a real size, so touch moves have distance to
        // scroll through.
        frame.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        frame.layout(0, 0, 300, 300)
        val chosen = mutableListOf<Track>()
        picker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _, track -> chosen += track }

        val down = SystemClock.uptimeMillis()
        // Every event shares the same down time and is stamped at down + at, so the test controls
        // the gesture's timing, not the clock.
        fun touch(action: Int, y: Float, at: Long) = picker.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, 150f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 280f, 0)
        // Twenty moves of 13 px each, 500 ms apart, drag slowly from y=280 to y=20 (280 - 20 *
        // 13), passing across several entries.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 280f - step * 13, step * 500L)
        touch(MotionEvent.ACTION_UP, 20f, 10_500)
        // Runs the queued scroll and settle work for five seconds of virtual time on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // The listener must fire exactly once, with the track at the index the wheel finally
        // shows; entries crossed during the drag must not be delivered.
        assertEquals(listOf(picker.value), chosen.map { it.trackIndex })
        // Confirms the drag really moved the wheel past the first two entries.
        assertTrue(picker.value > 1)
    }
}
