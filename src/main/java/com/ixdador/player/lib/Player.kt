package com.ixdador.player.lib

import android.net.Uri
import android.view.SurfaceHolder
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.SubtitleView
import com.ixdador.player.lib.listener.OnAdCuePointsChangedListener
import com.ixdador.player.lib.listener.OnDashManifestProcessedListener
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnPlaybackVolumeChangedListener
import com.ixdador.player.lib.listener.OnPositionDiscontinuityListener
import com.ixdador.player.lib.listener.OnTracksChangedListener
import com.ixdador.player.lib.tracker.OnDashAdsAnalyticsEventsListener
import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * Playback facade over a media3 player; nullable values are null while no underlying player
 * exists.
 */
interface Player {

    /**
     * Coarse playback state that listeners receive; PLAYING and PAUSED both map from the media3
     * ready state, split by playWhenReady.
     */
    enum class State {
        IDLE,
        BUFFERING,
        PLAYING,
        PAUSED,
        ENDED
    }

    val hasActivePlayback: Boolean

    val soundEnabled: Boolean

    fun setSoundEnabled(enabled: Boolean)

    /**
     * Null when there is no underlying player to ask.
     */
    val isPlayingAd: Boolean?

    val playbackState: State

    /**
     * Raw media3 player, exposed for callers needing features this interface lacks; null before
     * initialization or after release.
     */
    val internalExoPlayer: androidx.media3.common.Player?

    /**
     * Duration of the content in milliseconds
     */
    val contentDuration: Long?

    /**
     * Position in milliseconds within the content (excluding ads)
     */
    val contentPosition: Long?

    /**
     * Time offset in milliseconds which the end of the content period is behind the
     * live edge of the default timeline at {@link #getCurrentTimeline()}. Returns
     * {@link C#TIME_UNSET} if the suffix of the default timeline starting at
     * {@link #getContentPosition()} does not correspond to a live stream.
     */
    val currentLiveEdgeOffset: Long

    /**
     * Target time offset in milliseconds which the end of the content period is behind the
     * live edge of the default timeline at {@link #getCurrentTimeline()}. Returns
     * {@link C#TIME_UNSET} if the current media item is not a live stream.
     */
    val targetLiveEdgeOffset: Long

    /**
     * True when the current media is a live stream.
     */
    val hasLivePlayback: Boolean

    /**
     * Duration of the content *or ad* that is currently playing, in milliseconds
     */
    val duration: Long?

    /**
     * Position in milliseconds within the content or ad
     */
    val currentPosition: Long?

    val bufferedPosition: Long?

    val bufferedPercentage: Int?

    val currentMediaUri: Uri?

    val livePositions: LivePositions?

    var experimentalParseSubtitlesDuringExtraction: Boolean

    /**
     * Player options like this one are read when the player is built, so set them before
     * initializePlayer.
     */
    var hardwareDecoding: Boolean

    var allowInsecureCodecsForDrmPlayback: Boolean

    var forceDrmSessionsForAudioAndVideoTracks: Boolean

    var useOriginalUriOnMPDUpdates: Boolean

    val playWhenReady: Boolean?

    val adCuePoints: List<Int>?

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)

    /**
     * Tunneled playback routes decoded video straight to the display surface.
     */
    fun setTunnelingMode(enabled: Boolean)

    /**
     * With playWhenReady false the player prepares without starting.
     */
    fun play(playWhenReady: Boolean = true)

    fun pause()

    fun stop()

    /**
     * Starts the current source again from the beginning.
     */
    fun restart()

    /**
     * For live streams the default position is near the live edge.
     */
    fun seekToDefaultPosition()

    fun seekTo(positionMs: Long)

    fun setTrack(track: Track)

    fun setPreferredAudioLanguages(vararg languages: String)

    fun setPreferredTextLanguages(vararg languages: String)

    /**
     * Builds the underlying player; must be called before setDataSource and the playback controls.
     */
    fun initializePlayer()

    /**
     * Returns whether the source was accepted; a null start position uses the default position.
     */
    fun setDataSource(
        description: DataSourceDescription = dataSourceDescription {},
        startPositionMs: Long? = null,
        autoPlay: Boolean = true,
    ): Boolean

    /**
     * Releases the underlying player; initializePlayer is required before playing again.
     */
    fun releasePlayer()

    /**
     * Ties initialization and release to the lifecycle, reporting each state to the callback.
     */
    fun addLifecycleObserver(lifecycle: Lifecycle, callback: (IxdaDorPlayer.PlayerInitializationState) -> Unit)

    fun addDashManifestProcessedListener(listener: OnDashManifestProcessedListener)

    fun removeDashManifestProcessedListener(listener: OnDashManifestProcessedListener)

    fun addPlaybackErrorListener(listener: OnPlaybackErrorListener)

    fun removePlaybackErrorListener(listener: OnPlaybackErrorListener)

    fun addAdCuePointsChangedListener(listener: OnAdCuePointsChangedListener)

    fun removeAdCuePointsChangedListener(listener: OnAdCuePointsChangedListener)

    fun addPlaybackStateListener(listener: OnPlaybackStateChangedListener)

    fun removePlaybackStateListener(listener: OnPlaybackStateChangedListener)

    fun addListener(listener: androidx.media3.common.Player.Listener)

    fun removeListener(listener: androidx.media3.common.Player.Listener)

    fun addAnalyticsListener(listener: AnalyticsListener)

    fun removeAnalyticsListener(listener: AnalyticsListener)

    fun addPlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener)

    fun removePlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener)

    fun addPositionDiscontinuityListener(listener: OnPositionDiscontinuityListener)

    fun removePositionDiscontinuityListener(listener: OnPositionDiscontinuityListener)

    fun addTracksChangedListener(listener: OnTracksChangedListener)

    fun removeTracksChangedListener(listener: OnTracksChangedListener)

    fun addVolumeChangedListener(listener: OnPlaybackVolumeChangedListener)

    fun removeVolumeChangedListener(listener: OnPlaybackVolumeChangedListener)

    fun addSubtitleView(subtitleView: SubtitleView)

    fun removeSubtitleView(subtitleView: SubtitleView)

    fun addDashAdsAnalyticsEventsListener(onDashAdsAnalyticsEventsListener: OnDashAdsAnalyticsEventsListener)

    fun removeDashAdsAnalyticsEventsListener(onDashAdsAnalyticsEventsListener: OnDashAdsAnalyticsEventsListener)
}
