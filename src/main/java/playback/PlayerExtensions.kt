/*
 * Adapts a plain lambda into a Player.Listener that receives each onTracksChanged call on the
 * ExoPlayer; no listener handle is returned.
 */
package playback

import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

@Suppress("unused")
internal inline fun ExoPlayer.addTracksListener(crossinline listener: (Tracks) -> Unit) {
  addListener(
    object : Player.Listener {
      override fun onTracksChanged(tracks: Tracks) {
        // The lambda runs first, then the interface's default implementation.
        listener(tracks)
        super.onTracksChanged(tracks)
      }
    },
  )
}
