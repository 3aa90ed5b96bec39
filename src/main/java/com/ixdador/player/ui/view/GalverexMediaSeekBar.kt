/*
 * A seek bar that mirrors a player's progress and seeks the player when the user drags it. Call
 * setPlayer before setup. setup registers a playback-state listener, and once the player is
 * PLAYING or PAUSED that listener starts one of three trackers. The trackers cover non-live
 * content, live with an unknown range and live with a since/till range, and each polls every 250
 * ms to update max, progress, secondaryProgress and the text views. A drag release goes through
 * seekToPosition, which maps progress back to a player position for live streams.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.ixdador.player.lib.Player
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.tracker.LiveProgressTracker
import com.ixdador.player.lib.tracker.PlayerProgressTracker
import com.ixdador.player.ui.util.parseMsToSec
import com.ixdador.player.ui.util.parseToTimeFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.max

class GalverexMediaSeekBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

  private var player: IxdaDorPlayer? = null

  private var playerProgressTracker: PlayerProgressTracker? = null
  private var liveProgressTracker: LiveProgressTracker? = null
  private var addPlaybackStateChangedListener: OnPlaybackStateChangedListener? = null

  private var progressTextView: TextView? = null
  private var durationTextView: TextView? = null
  private var seekPositionTextView: TextView? = null

  /**
   * Live labels show wall-clock time as HH:mm:ss in the device's default locale and time zone,
   * rather than elapsed time.
   */
  private val positionFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
  /**
   * Together with defaultPositionOffset, this lets live labels keep advancing while the reported
   * default position stays the same between ticks.
   */
  private var previousDefaultPosition: Long? = null
  private var defaultPositionOffset = 0L
  var liveDefaultPositionEpochMillis: Long? = null
    private set
  /**
   * For live streams, progress is counted in milliseconds after this window-start epoch, which
   * falls back to 0 when no player or live positions exist.
   */
  private val liveStreamStartMs
    get() =
      player?.livePositions?.windowStartEpochMillis ?: 0L

  /**
   * For live streams this is the live default position relative to the window start; otherwise it
   * is the bar's own max.
   */
  private val maxPositionToSeekTo
    get() = if (isLiveStream()) {
      (player?.livePositions?.defaultPositionEpochMillis ?: 0L) - liveStreamStartMs
    } else {
      max.toLong()
    }

  /**
   * This is set only by the known-range setup, and progressToStreamPosition uses it to tell
   * range-based progress from window-based progress.
   */
  private var liveSinceEpochMs: Long? = null

  init {
    setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progressMs: Int, fromUser: Boolean) {
        val progress = progressMs.toLong()
        // For live streams, the label is the wall-clock time of window start plus progress;
        // otherwise the progress milliseconds are formatted as a duration.
        val progressTextString =  if (isLiveStream()) {
          val positionMs = liveStreamStartMs + progress
          positionFormat.format(Date(positionMs))
        } else {
          val progressText = progress.parseMsToSec().parseToTimeFormat()
          progressText
        }

        progressTextView?.text = progressTextString

        if (fromUser) {
          // This floats the preview label at the thumb's left edge, but only while the user drags.
          seekPositionTextView?.x = seekBar.thumb.bounds.left.toFloat()
          seekPositionTextView?.text = progressTextString
          seekPositionTextView?.visibility = View.VISIBLE
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {
      }

      // The player seeks once on release, not on every progress change during the drag.
      override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress.toLong()
        seekPositionTextView?.visibility = View.GONE
        seekToPosition(progress)
      }
    })
  }

  private fun isAnyTrackerInitialized(): Boolean {
    return liveProgressTracker != null || playerProgressTracker != null
  }

  private fun isPlayerReady(playbackState: Player.State): Boolean {
    return playbackState == Player.State.PLAYING ||
      playbackState == Player.State.PAUSED
  }

  private fun isLiveStream(): Boolean {
    return player?.exoPlayer?.isCurrentWindowLive ?: false
  }

  fun setup() {
    setup(null, null)
  }

  /**
   * The public setup passes nulls here, so a live stream always takes the unknown-range path.
   */
  private fun setup(since: Long? = null, till: Long? = null) {
    // Tearing down first keeps a repeated setup from leaving an old listener or tracker running.
    destroy()

    val playbackStateListener = OnPlaybackStateChangedListener { playbackState ->
      if (isPlayerReady(playbackState) && isAnyTrackerInitialized().not()) {
        setupProgressTracking(since, till)
      }

      if (playbackState == Player.State.BUFFERING || playbackState == Player.State.PLAYING) {
        // If the player reports a negative position, reset it to zero.
        if (player?.currentPosition?.let { it < 0 } == true) {
          player?.seekTo(0)
        }
      }
    }

    addPlaybackStateChangedListener = playbackStateListener
    player?.addPlaybackStateListener(playbackStateListener)
  }

  private fun setupProgressTracking(since: Long? = null, till: Long? = null) {
    player?.let { player ->
      val isLiveStream = isLiveStream()

      if (isLiveStream) {
        // A known range needs both bounds; if either one is missing, tracking falls back to the
        // live window.
        if (since == null || till == null) {
          setupUnknownLiveRangeProgress(player)
        } else {
          setupKnownLiveRangeProgress(player, since, till)
        }
      } else if (isLiveStream.not()) {
        setupNonLiveProgress(player)
      }
    }
  }

  private fun setupNonLiveProgress(player: IxdaDorPlayer) {
    playerProgressTracker = PlayerProgressTracker().apply {
      setPlayer(player)

      start({ currentPosition, bufferedPosition ->
        max = player.duration!!.toInt()
        progress = currentPosition.toInt()
        secondaryProgress = bufferedPosition.toInt()
        progressTextView?.text = currentPosition.parseMsToSec().parseToTimeFormat()
        durationTextView?.text = player.duration?.let { it.parseMsToSec().parseToTimeFormat() }
      }, PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
    }
  }

  private fun setupUnknownLiveRangeProgress(player: IxdaDorPlayer) {
    liveProgressTracker = LiveProgressTracker().apply {
      setPlayer(player)

      start({ livePositions ->
        val previousDefaultPosition = previousDefaultPosition
        val currentDefaultPosition = livePositions.defaultPositionEpochMillis

        // If the default position stays the same, for example at 1000 over three ticks, the offset
        // grows 0, 250, 500. It resets to 0 as soon as the default position changes.
        defaultPositionOffset =
          if (previousDefaultPosition == null || previousDefaultPosition != currentDefaultPosition) {
            0L
          } else {
            defaultPositionOffset + PROGRESS_UPDATE_INTERVAL
          }

        // The range stops short of the default position by the player's target live-edge offset.
        this@GalverexMediaSeekBar.max =
          (
            livePositions.defaultPositionEpochMillis -
              liveStreamStartMs -
              player.targetLiveEdgeOffset
            ).toInt()

        // Subtracting the offset keeps the thumb in step with the labels while the default
        // position stays put.
        progress =
          (
            livePositions.currentPositionEpochMillis -
              (liveStreamStartMs + defaultPositionOffset)
            ).toInt()

        secondaryProgress = (player.bufferedPosition!! + defaultPositionOffset).toInt()
        // This is exposed read-only and drives the duration label, which shows the estimated
        // live-edge time.
        liveDefaultPositionEpochMillis =
          livePositions.defaultPositionEpochMillis + defaultPositionOffset
        this@GalverexMediaSeekBar.previousDefaultPosition = livePositions.defaultPositionEpochMillis

        progressTextView?.text =
          positionFormat.format(Date(livePositions.currentPositionEpochMillis))

        durationTextView?.text =
          positionFormat.format(
            Date(liveDefaultPositionEpochMillis ?: livePositions.defaultPositionEpochMillis)
          )
      }, PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
    }
  }

  private fun setupKnownLiveRangeProgress(player: IxdaDorPlayer, since: Long, till: Long) {
    liveSinceEpochMs = since

    liveProgressTracker = LiveProgressTracker().apply {
      setPlayer(player)

      // The range is fixed when tracking starts: since 1000 and till 61000 give a max of 60000.
      val maxProgress = (till - since).toInt()

      start({ livePositions ->
        val secondaryProgress = (livePositions.defaultPositionEpochMillis - since).toInt()
        val currentProgress = (livePositions.currentPositionEpochMillis - since).toInt()

        max = maxProgress
        progress = currentProgress
        this@GalverexMediaSeekBar.secondaryProgress = secondaryProgress
      }, PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
    }
  }

  private fun seekToPosition(progressMs: Long) {
    if (isLiveStream()) {
      val seekPosition = progressToStreamPosition(progressMs)
      // A target beyond the live default position jumps to the default position instead of seeking
      // past it.
      if (seekPosition > maxPositionToSeekTo) {
        player?.seekToDefaultPosition()
      } else {
        player?.seekTo(seekPosition)
      }
    } else {
      player?.seekTo(progressMs)
    }
  }

  fun seekWithInterval(forward: Boolean, interval: Long) {
    seekToPosition(calculatePosition(forward, interval))
  }

  /**
   * The result is clamped to 0..maxPositionToSeekTo. With progress 10000 and a backward interval
   * of 15000, the raw value of -5000 becomes 0.
   */
  fun calculatePosition(forward: Boolean, interval: Long): Long {
    val intervalMs = if (forward) {
      interval
    } else {
      interval * -1
    }

    var newProgress = progress.toLong() + intervalMs

    if (newProgress > maxPositionToSeekTo) {
      newProgress = maxPositionToSeekTo
    } else if (newProgress < 0) {
      newProgress = 0
    }

    return newProgress
  }

  /**
    In case we have an HLS or DASH source, the player will report what's called a stream position in
    order to keep track of a specific timestamp in the range, on which the player does not have
    control over. Normally the position will appear as milliseconds from the start of the entire
    stream (even though is known as stream position it will still work the same way).
    For example, if the source of this video is an HLS from a finished event, point 0 may actually
    be 40 minutes of the complete HLS. However, the values we want to work with in this case will
    be epoch timestamps. This is why we know want to map the stream position to a timestamp in our
    range.
   */
  private fun progressToStreamPosition(progressMs: Long): Long {
    // With since 1000000, progress 5000 and window start 990000, the result is 15000. If since is
    // unset, the progress passes through unchanged.
    return liveSinceEpochMs?.let {
      max(0, it + progressMs - liveStreamStartMs)
    } ?: progressMs
  }

  fun addProgressTextView(currentPositionTextView: TextView) {
    progressTextView = currentPositionTextView
  }

  fun addDurationTextView(maxPositionTextView: TextView) {
    durationTextView = maxPositionTextView
  }

  fun addSeekPositionTextView(positionTextView: TextView) {
    seekPositionTextView = positionTextView
  }

  private fun removePlaybackStateListener() {
    // The listener reference is cleared after removal, so a second call does nothing.
    if (addPlaybackStateChangedListener != null) {
      player?.removePlaybackStateListener(addPlaybackStateChangedListener!!)
      addPlaybackStateChangedListener = null
    }
  }

  /**
   * This also clears the text view references. Because setup calls destroy, text views must be
   * attached after setup or they are dropped.
   */
  fun destroy() {
    removePlaybackStateListener()

    progressTextView = null
    durationTextView = null
    seekPositionTextView = null

    playerProgressTracker?.destroy()
    playerProgressTracker = null

    liveProgressTracker?.destroy()
    liveProgressTracker = null
  }

  /**
   * The thumb takes the played color so that it matches the progress fill.
   */
  fun setColors(playedColor: Int, bufferedColor: Int, unplayedColor: Int) {
    progressTintList = ColorStateList.valueOf(playedColor)
    secondaryProgressTintList = ColorStateList.valueOf(bufferedColor)
    backgroundTintList = ColorStateList.valueOf(unplayedColor)
    thumb.setTint(playedColor)
  }

  fun setPlayer(player: IxdaDorPlayer) {
    this.player = player
  }

  companion object {
    /**
     * This is the polling period for every tracker and also the step by which
     * defaultPositionOffset grows.
     */
    private const val PROGRESS_UPDATE_INTERVAL: Long = 250
  }
}
