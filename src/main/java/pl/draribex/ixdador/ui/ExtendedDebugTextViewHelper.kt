/*
 * Extends media3's DebugTextViewHelper so the debug text for an ExoPlayer also names the subtitle
 * track's format id and language. Callers set subtitleFormat, and later calls to getDebugString
 * reflect it.
 */
package pl.draribex.ixdador.ui

import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.DebugTextViewHelper
import com.ixdador.player.lib.tracks.tracktype.ExoTrack

class ExtendedDebugTextViewHelper(val player: ExoPlayer, textView: TextView) : DebugTextViewHelper(player, textView) {

    var subtitleFormat: ExoTrack.Text? = null

    public override fun getDebugString(): String {
        return super.getDebugString() + getSubtitleString()
    }

    private fun getSubtitleString(): String {
        // Null adds no subtitle line.
        val subtitle = subtitleFormat ?: return ""
        return "\nsubtitles: (id:" + subtitle.format.id + " lang:" + subtitle.language + ")"
    }
}
