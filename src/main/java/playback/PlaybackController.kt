/*
 * Defines the contract for a player wrapper. A caller gives it a source through setDataSource,
 * attaches listeners, subtitle and surface outputs, then drives playback with prepare, play, stop,
 * retry and release. The position and readiness getters are nullable, and playbackState reports
 * one of five coarse states.
 */
package playback

import android.view.SurfaceHolder
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.SubtitleView

@Suppress("detekt:TooManyFunctions")
interface PlaybackController {

  /**
   * When no tag is passed, one comes from DataSourceDescriptionFactory.create with an empty block;
   * by default no start position is given and resetPosition is true.
   */
  fun setDataSource(
    tag: DataSourceDescription = DataSourceDescriptionFactory.create { },
    startPositionMs: Long? = null,
    resetPosition: Boolean = true,
  ): Boolean

  fun setPlayerListener(listener: PlayerListener)

  fun addAnalyticsListener(li: AnalyticsListener)

  fun removeAnalyticsListener(li: AnalyticsListener)

  fun setSubtitleView(subtitleView: SubtitleView)

  fun clearSubtitleView(subtitleView: SubtitleView)

  fun setVideoSurfaceHolder(proxy: SurfaceHolder)

  val playWhenReady: Boolean?

  val bufferedPosition: Long?

  val contentPosition: Long?

  val currentPosition: Long?

  val playbackState: PlaybackState

  val player: Player

  val trackSelector: PlayerTrackSelector

  fun prepare()

  fun stop()

  fun retry()

  fun release()

  /**
   * Calling play() with no argument passes true.
   */
  fun play(playWhenReady: Boolean = true)

  fun setVideoScalingMode(videoScalingMode: PlaybackSetting)

  fun setMetadataOutput(metadataOutput: PlayerMetadataOutput)

  fun setSkipSilenceEnabled(boolean: Boolean)

  fun setSeekParameters(seekParameters: PlaybackSetting)

  fun setMediaItem(mediaItem: PlayerListener)

  enum class PlaybackState { IDLE, BUFFERING, PLAYING, PAUSED, ENDED }
}
