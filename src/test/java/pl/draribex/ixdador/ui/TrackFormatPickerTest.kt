/*
 * Fills a TrackFormatPicker with hand-built tracks and checks the labels it displays, the index it
 * starts on and the track its change listener receives. The helpers wrap a single media3 Format in
 * an ExoTrack with a one-format TrackGroup, so each track's label and selection come only from the
 * helper arguments.
 */
package pl.draribex.ixdador.ui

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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackFormatPickerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun video(index: Int, height: Int, bitrate: Int, selected: Boolean): ExoTrack.Video {
        // Width follows a 16:9 ratio in integer arithmetic, e.g. height 720 gives 1280; the label
        // is the height.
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

        // Height 720 and an average bitrate of 2_500_000 bit/s are shown as 720p, 2.5Mbps, and the
        // auto track as Auto. The picker's value is the index of the selected track.
        assertArrayEquals(arrayOf("Auto", "720p, 2.5Mbps"), picker.displayedValues)
        assertEquals(1, picker.value)

        var chosen: Track? = null
        picker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _, track -> chosen = track }
        // onValueChange from index 1 to index 0 hands the listener the track at the new index,
        // which is the auto track.
        picker.onValueChange(picker, 1, 0)
        assertEquals(auto, chosen)
    }

    @Test
    fun subtitlePickerNamesOriginalAndDisabledTracks() {
        val picker = TrackFormatPicker(RuntimeEnvironment.getApplication())
        picker.updateTrackFormats(
            listOf(NoneTrack.Text(0, false, true, "none"), text(1, "qaa", false), text(2, "de", true))
        )

        // The none track shows as Off, language qaa as Original and de by its language name; value
        // 2 points at the selected de track.
        assertArrayEquals(arrayOf("Off", "Original", "German"), picker.displayedValues)
        assertEquals(2, picker.value)
    }
}
