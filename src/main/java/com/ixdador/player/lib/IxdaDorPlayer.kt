/*
 * Wraps a Media3 ExoPlayer behind the library's Player interface. It builds media sources from a
 * DataSourceDescription and passes ExoPlayer events on to its own listener sets. The ExoPlayer
 * exists only between initializePlayer and releasePlayer, and these can be driven by lifecycle
 * callbacks once addLifecycleObserver has registered the instance. setDataSource runs
 * onCreateMediaSource, which picks a progressive, DASH or HLS factory, rewrites the URI for
 * timeshift, attaches DRM, can wrap the source for ads and merges external subtitles. Track,
 * language and tunneling settings go through one DefaultTrackSelector that outlives each
 * ExoPlayer, while the static host list set by init decides which URIs get timeshift parameters.
 */
package com.ixdador.player.lib

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.ui.SubtitleView
import com.ixdador.player.extension.onTracksChangedListener
import com.ixdador.player.extension.removeQueryParameters
import com.ixdador.player.lib.DataSourceDescription.SubtitleMimeType
import com.ixdador.player.lib.DataSourceDescription.VideoMimeType
import com.ixdador.player.lib.cdn.utils.convertToDSCDateInMillis
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode
import com.ixdador.player.lib.error.PlaybackErrorMapper
import com.ixdador.player.lib.error.IxdaDorErrorHandlingPolicy
import com.ixdador.player.lib.listener.OnAdCuePointsChangedListener
import com.ixdador.player.lib.listener.OnDashManifestProcessedListener
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnPlaybackVolumeChangedListener
import com.ixdador.player.lib.listener.OnPositionDiscontinuityListener
import com.ixdador.player.lib.listener.OnTracksChangedListener
import com.ixdador.player.lib.loader.GalverexAdsLoaderProvider
import com.ixdador.player.lib.timesource.DashManifestParserWithTimeSource
import com.ixdador.player.lib.tracker.DashAdsAnalyticsEventsTracker
import com.ixdador.player.lib.tracker.OnDashAdsAnalyticsEventsListener
import com.ixdador.player.lib.tracks.DefaultTrackGroupInformationProvider
import com.ixdador.player.lib.tracks.TrackGroupInformationProvider
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.PassiveTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.player.lib.tracks.tracktype.TrackInformation
import com.ixdador.player.lib.tracks.tracktype.cType
import com.ixdador.player.util.DrmSchemeMapper
import com.ixdador.player.util.ExoPlayerMimeTypeMapper
import com.ixdador.player.util.Logger
import com.ixdador.player.util.VideoMimeTypeResolver
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Most commands use safe calls on the ExoPlayer, so they do nothing when no player exists, and
 * many queries then return null. userAgent is used only for DRM license requests.
 * dataSourceFactory feeds every media source factory built here, including subtitle sources and
 * the DefaultMediaSourceFactory.
 */
@UnstableApi
class IxdaDorPlayer(
    internal val context: Context,
    private val adsLoaderProvider: GalverexAdsLoaderProvider? = null,
    private var adViewProvider: AdViewProvider? = null,
    private val userAgent: String = Util.getUserAgent(
        context.applicationContext,
        USER_AGENT_APP_NAME
    ),
    private val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context),
    private val trackGroupInformationProvider: TrackGroupInformationProvider = DefaultTrackGroupInformationProvider(
        context.resources,
    ),
) : Player, LifecycleObserver {

    /**
     * PLAYER_CREATED is sent at the end of initializePlayer. PLAYER_RELEASE is sent from
     * releasePlayer just before the ExoPlayer is released, and only if one existed.
     */
    enum class PlayerInitializationState {
        PLAYER_CREATED,
        PLAYER_RELEASE
    }

    /**
     * Holds a single callback set by addLifecycleObserver; a later call replaces the earlier one.
     */
    private var initializationListener: ((PlayerInitializationState) -> Unit)? = null
    /**
     * Non-null only between initializePlayer and releasePlayer; public commands use safe calls on
     * it, so outside that span they are skipped without error.
     */
    internal var player: ExoPlayer? = null
    /**
     * The last source built by setDataSource; playerLoadListener checks whether it is a
     * DashMediaSource before replacing the manifest URI.
     */
    internal var currentMediaSource: MediaSource? = null
    /**
     * Assigned in initializePlayer; onCreateMediaSource passes it with !! to AdsMediaSource, so
     * building an ad-wrapped source requires initializePlayer to have run first.
     */
    private var defaultMediaSourceFactory: DefaultMediaSourceFactory? = null
    /**
     * Created lazily by the first addDashAdsAnalyticsEventsListener call and released in
     * releasePlayer.
     */
    internal var dashAdsAnalyticsEventsTracker: DashAdsAnalyticsEventsTracker? = null

    /**
     * These are sets, so adding the same listener twice has no effect, and mutableSetOf keeps
     * insertion order for notification.
     */
    private val onPlaybackStateChangedListeners = mutableSetOf<OnPlaybackStateChangedListener>()
    internal val onPlayWhenReadyChangedListeners = mutableSetOf<OnPlayWhenReadyChangedListener>()
    private val onPlaybackErrorListeners = mutableSetOf<OnPlaybackErrorListener>()
    private val onTracksChangedListeners = mutableSetOf<OnTracksChangedListener>()
    private val onPlaybackVolumeChangedListeners = mutableSetOf<OnPlaybackVolumeChangedListener>()
    internal val onPositionDiscontinuityListeners = mutableSetOf<OnPositionDiscontinuityListener>()
    internal val onDashAdsAnalyticsEventsListener = mutableSetOf<OnDashAdsAnalyticsEventsListener>()
    private val onDashManifestProcessedListeners = mutableSetOf<OnDashManifestProcessedListener>()
    private val onAdCuePointsChangedListeners = mutableSetOf<OnAdCuePointsChangedListener>()

    /**
     * This class only adds, removes and clears entries here.
     */
    internal val subtitleViews = mutableSetOf<SubtitleView>()

    /**
     * Remembers the volume when sound is disabled, so that setSoundEnabled(true) can restore it;
     * starts at full volume.
     */
    private var currentVolume = 1f
    /**
     * Created once per instance rather than per ExoPlayer, so tunneling and language preferences
     * survive release and re-initialization and can be set before any player exists.
     */
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    /**
     * When a DASH manifest load completes and shallReplaceManifestUri passes, the DashMediaSource
     * is pointed back at the current media item's URI, so the next manifest refresh requests that
     * URI. The !! holds because shallReplaceManifestUri already required currentMediaUri to be
     * non-null.
     */
    private val playerLoadListener = object : AnalyticsListener {
        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            if (shallReplaceManifestUri(mediaLoadData)) {
                (currentMediaSource as? DashMediaSource)?.replaceManifestUri(currentMediaUri!!)
            }
        }
    }

    /**
     * Returns the same instance as internalExoPlayer, but without the log line.
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val exoPlayer: ExoPlayer?
        get() = player

    // Generic options start
    override var hardwareDecoding: Boolean = true

    /**
     * Built once per instance, added to each new ExoPlayer in initializePlayer and removed in
     * releasePlayer.
     */
    private val playerEventListener = IxdaDorPlayerPlayerEventListenerClosure(this)

    /**
     * Read each time the codec selector runs, so a change affects only decoders chosen afterwards.
     */
    override var allowInsecureCodecsForDrmPlayback: Boolean = true

    /**
     * Listeners are notified only on a real change, so repeated reports of the same state reach
     * them once; only module code can set it.
     */
    override var playbackState: Player.State = Player.State.IDLE
        internal set(value) {
            if (field == value) {
                return
            }
            field = value
            onPlaybackStateChangedListeners.forEach {
                it.onPlaybackStateChanged(value)
            }
        }

    /**
     * Passed to the DASH factory when a source is built, so a change affects only sources created
     * afterwards.
     */
    override var experimentalParseSubtitlesDuringExtraction: Boolean = false

    /**
     * Copied into each media item's DRM configuration when createMediaSource builds it.
     */
    override var forceDrmSessionsForAudioAndVideoTracks: Boolean = false

    /**
     * Use original URI when media manifest updates.
     *
     * Default: false
     */
    override var useOriginalUriOnMPDUpdates: Boolean = false

    /**
     * Uses the same change-only notification as playbackState.
     */
    override var adCuePoints: List<Int> = emptyList()
        internal set(value) {
            if (field == value) {
                return
            }
            field = value
            onAdCuePointsChangedListeners.forEach {
                it.onAdCuePointsUpdated(value)
            }
        }

    override val contentPosition: Long?
        get() = player?.contentPosition

    override val bufferedPosition: Long?
        get() = player?.bufferedPosition

    override val bufferedPercentage: Int?
        get() = player?.bufferedPercentage

    /**
     * ExoPlayer reports C.TIME_UNSET, a negative value, for an unknown duration; max clamps that
     * case and the no-player case to 0, so this never returns null despite its nullable type.
     */
    override val contentDuration: Long?
        get() = max(player?.contentDuration ?: 0L, 0L)

    override val currentPosition: Long?
        get() = player?.currentPosition

    /**
     * Clamped the same way as contentDuration, so an unknown duration or a missing player yields
     * 0.
     */
    override val duration: Long?
        get() = max(player?.duration ?: 0L, 0L)

    override val playWhenReady: Boolean?
        get() = player?.playWhenReady

    override val hasActivePlayback: Boolean
        get() = player?.currentMediaItemIndex != C.INDEX_UNSET

    override val hasLivePlayback: Boolean
        get() = player?.isCurrentMediaItemLive ?: false

    /**
     * With no player, sound counts as enabled; otherwise any volume above 0 counts as enabled.
     */
    override val soundEnabled: Boolean
        get() = player?.let { it.volume > 0 } ?: true

    /**
     * Logs a debug message on every read, then returns the live instance.
     */
    override val internalExoPlayer: ExoPlayer?
        get() {
            Logger.d(
                TAG,
                "Getting an internal ExoPlayer's instance is only intended for limited read-only usages such as extended analytics." +
                        "Altering player state directly via this instance may have unexpected consequences and thus is generally unadvised."
            )
            return player
        }

    override val isPlayingAd: Boolean?
        get() = player?.isPlayingAd

    /**
     * Sets playWhenReady directly, so play(false) has the same effect as pause.
     */
    override fun play(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
    }

    override fun seekToDefaultPosition() {
        player?.seekToDefaultPosition()
    }

    /**
     * A single Window is reused by every currentWindow read, so each read overwrites the object
     * returned by the previous one.
     */
    private val window = Timeline.Window()

    /**
     * Returns null when there is no player or when the current index falls outside the timeline,
     * for example C.INDEX_UNSET or an empty timeline with windowCount 0.
     */
    val currentWindow: Timeline.Window?
        get() = player?.currentTimeline?.let { timeline ->
            player?.currentMediaItemIndex?.takeIf { it in 0 until timeline.windowCount }?.let { windowIndex ->
                timeline.getWindow(windowIndex, window)
            }
        }

    /**
     * Returns 0 when there is no player, no current live offset, no live configuration or no
     * target offset. Otherwise, for example, a current offset of 12000 and a target of 10000 give
     * 2000 with useCurrentLiveOffset and 10000 without it.
     */
    private fun getLiveEdgeOffsetMs(useCurrentLiveOffset: Boolean): Long {
        val currentLiveOffset = (player ?: return 0).currentLiveOffset
        if (currentLiveOffset == C.TIME_UNSET) {
            return 0
        }
        val currentLiveConfiguration = currentWindow?.liveConfiguration ?: return 0

        val targetLiveOffsetMs = currentLiveConfiguration.targetOffsetMs
        if (targetLiveOffsetMs == C.TIME_UNSET) {
            return 0
        }

        return if (useCurrentLiveOffset) {
            currentLiveOffset - targetLiveOffsetMs
        } else {
            targetLiveOffsetMs
        }
    }

    /**
     * Converts window-relative positions to epoch milliseconds by adding windowStartTimeMs. For
     * example, a window start of 5,000,000 and a currentPosition of 30,000 give a
     * currentPositionEpochMillis of 5,030,000; a missing currentPosition counts as 0.
     */
    override val livePositions: LivePositions?
        get() = currentWindow?.let {
            val windowStartTimeMs = it.windowStartTimeMs
            LivePositions(
                windowStartEpochMillis = windowStartTimeMs,
                currentPositionEpochMillis = windowStartTimeMs + (currentPosition ?: 0L),
                defaultPositionEpochMillis = windowStartTimeMs + it.defaultPositionMs,
                currentServerTimeEpochMillis = it.currentUnixTimeMs
            )
        }

    override val currentLiveEdgeOffset: Long
        get() = getLiveEdgeOffsetMs(true)

    override val targetLiveEdgeOffset: Long
        get() = getLiveEdgeOffsetMs(false)

    /**
     * For sources built by createMediaSource, this is the URI after parseTimeshiftSourceUri has
     * rewritten it.
     */
    override val currentMediaUri: Uri?
        get() = player?.currentMediaItem?.localConfiguration?.uri

    /**
     * Re-prepares the player with the media source it already holds; no new source is built.
     */
    override fun restart() {
        player?.prepare()
    }

    //Listeners
    override fun addPlaybackStateListener(listener: OnPlaybackStateChangedListener) {
        onPlaybackStateChangedListeners.add(listener)
    }

    override fun addPlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener) {
        onPlayWhenReadyChangedListeners.add(listener)
    }

    override fun addPlaybackErrorListener(listener: OnPlaybackErrorListener) {
        onPlaybackErrorListeners.add(listener)
    }

    override fun addTracksChangedListener(listener: OnTracksChangedListener) {
        onTracksChangedListeners.add(listener)
    }

    override fun removePlaybackStateListener(listener: OnPlaybackStateChangedListener) {
        onPlaybackStateChangedListeners.remove(listener)
    }

    override fun removePlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener) {
        onPlayWhenReadyChangedListeners.remove(listener)
    }

    override fun removePlaybackErrorListener(listener: OnPlaybackErrorListener) {
        onPlaybackErrorListeners.remove(listener)
    }

    override fun removeTracksChangedListener(listener: OnTracksChangedListener) {
        onTracksChangedListeners.remove(listener)
    }

    override fun setSurfaceHolder(holder: SurfaceHolder?) {
        player?.setVideoSurfaceHolder(holder)
    }

    override fun addSubtitleView(subtitleView: SubtitleView) {
        subtitleViews.add(subtitleView)
    }

    override fun removeSubtitleView(subtitleView: SubtitleView) {
        subtitleViews.remove(subtitleView)
    }

    /**
     * Once registered, the lifecycle drives initializePlayer and releasePlayer through the
     * annotated methods below. LifecycleRegistry brings a new observer up to the current state, so
     * registering while already started triggers initialization at once.
     */
    override fun addLifecycleObserver(
        lifecycle: Lifecycle,
        initializationListener: (PlayerInitializationState) -> Unit
    ) {
        this.initializationListener = initializationListener
        lifecycle.addObserver(this)
    }

    override fun addVolumeChangedListener(listener: OnPlaybackVolumeChangedListener) {
        onPlaybackVolumeChangedListeners.add(listener)
    }

    override fun removeVolumeChangedListener(listener: OnPlaybackVolumeChangedListener) {
        onPlaybackVolumeChangedListeners.remove(listener)
    }

    /**
     * Forwarded to the current ExoPlayer only and not stored, so a listener added before
     * initializePlayer is dropped and is not carried to a new player after release. The same
     * applies to the methods below.
     */
    override fun addAnalyticsListener(listener: AnalyticsListener) {
        player?.addAnalyticsListener(listener)
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener) {
        player?.removeAnalyticsListener(listener)
    }

    override fun addListener(listener: androidx.media3.common.Player.Listener) {
        player?.addListener(listener)
    }

    override fun removeListener(listener: androidx.media3.common.Player.Listener) {
        player?.removeListener(listener)
    }

    override fun addPositionDiscontinuityListener(listener: OnPositionDiscontinuityListener) {
        onPositionDiscontinuityListeners.add(listener)
    }

    override fun removePositionDiscontinuityListener(listener: OnPositionDiscontinuityListener) {
        onPositionDiscontinuityListeners.remove(listener)
    }

    /**
     * The tracker is created on the first registration and is not recreated while it exists.
     */
    override fun addDashAdsAnalyticsEventsListener(listener: OnDashAdsAnalyticsEventsListener) {
        if (dashAdsAnalyticsEventsTracker == null) {
            dashAdsAnalyticsEventsTracker = DashAdsAnalyticsEventsTracker()
        }
        onDashAdsAnalyticsEventsListener.add(listener)
    }

    override fun removeDashAdsAnalyticsEventsListener(listener: OnDashAdsAnalyticsEventsListener) {
        if (onDashAdsAnalyticsEventsListener.isEmpty()) {
            dashAdsAnalyticsEventsTracker = null
        }
        onDashAdsAnalyticsEventsListener.remove(listener)
    }

    override fun addDashManifestProcessedListener(listener: OnDashManifestProcessedListener) {
        onDashManifestProcessedListeners.add(listener)
    }

    override fun removeDashManifestProcessedListener(listener: OnDashManifestProcessedListener) {
        onDashManifestProcessedListeners.remove(listener)
    }

    /**
     * The rebuilt parameters go back into the shared selector, so they apply to the current player
     * and to any created later.
     */
    override fun setTunnelingMode(tunnelingEnabled: Boolean) {
        trackSelector.buildUponParameters().apply {
            setTunnelingEnabled(tunnelingEnabled)
            trackSelector.parameters = build()
        }
    }

    /**
     * Replaces any earlier preference list; argument order is preference order, and an empty call
     * clears the preference.
     */
    override fun setPreferredAudioLanguages(vararg preferredAudioLanguages: String) {
        trackSelector.buildUponParameters()
            .setPreferredAudioLanguages(*preferredAudioLanguages).let {
                trackSelector.parameters = it.build()
            }
    }

    override fun setPreferredTextLanguages(vararg preferredTextLanguages: String) {
        trackSelector.buildUponParameters()
            .setPreferredTextLanguages(*preferredTextLanguages).let {
                trackSelector.parameters = it.build()
            }
    }

    /**
     * Maps a chosen track to changes on the builder; track types not matched here return the
     * builder unchanged.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleTrackType(builder: TrackSelectionParameters.Builder, track: TrackInformation) =
        when (track) {
            is AutoTrack.Video -> {
                // Clearing video overrides returns to adaptive selection, now capped at this
                // track's bitrate and size, with the viewport taken from the physical display.
                builder
                    .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                    .setMaxVideoBitrate(track.bitrate)
                    .setMaxVideoSize(track.width, track.height)
                    .setViewportSizeToPhysicalDisplaySize(context, true)
            }

            is PassiveTrack -> {
                // Removes any override for the track's cType, which restores the selector's
                // default choice for that type.
                builder
                    .clearOverridesOfType(track.cType)
            }

            is ExoTrack -> {
                // Forces one track of one group; setOverrideForType replaces any existing override
                // of the same track type.
                builder.setOverrideForType(
                    TrackSelectionOverride(
                        track.mediaTrackGroup,
                        track.trackIndex
                    )
                )
            }

            else -> builder
        }

    /**
     * Speed choices only change playback parameters, but listeners are still notified because the
     * provider reports speed alongside tracks. Other choices are applied to the player's current
     * parameters through handleTrackType.
     */
    override fun setTrack(selectedTrack: Track) {
        // Speed is applied through playback parameters rather than track selection
        if (selectedTrack is TrackInformation.Speed) {
            player?.let {
                setPlaybackSpeedTrack(it, selectedTrack.speed)
            }
            return
        }

        player?.apply {
            // Building on the current parameters keeps all other settings, such as language
            // preferences and tunneling.
            trackSelectionParameters = trackSelectionParameters.buildUpon().let {
                handleTrackType(it, selectedTrack)
            }.build()
        }
    }

    override fun seekTo(positionMs: Long) {
        seekInternal(positionMs)
    }

    /**
     * initializePlayer must run first. Without a player the source is still stored in
     * currentMediaSource but is never set or prepared, and an ad-wrapped source fails on the null
     * DefaultMediaSourceFactory.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun setDataSource(
        description: DataSourceDescription,
        startPositionMs: Long?,
        autoPlay: Boolean
    ): Boolean {
        currentMediaSource = onCreateMediaSource(description)
        player?.setMediaSource(currentMediaSource!!)
        // The seek is issued before prepare so that preparation starts at the requested position.
        startPositionMs?.let {
            seekInternal(it)
        }
        player?.prepare()
        return false
    }

    /**
     * Builds a new ExoPlayer on every call, replacing the field without releasing any player it
     * held.
     */
    override fun initializePlayer() {
        val renderersFactory =
            DefaultRenderersFactory(context).apply {
                // With decoder fallback on, a decoder that fails to initialize is skipped for the
                // next one in the selector's list, which is why the list order below matters.
                setEnableDecoderFallback(true)
                setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
                    // When a secure decoder is requested and insecure codecs are allowed for DRM playback,
                    // offer both secure and insecure decoders
                    if (requiresSecureDecoder && allowInsecureCodecsForDrmPlayback) {
                        val secureDecoders: List<MediaCodecInfo> = MediaCodecUtil.getDecoderInfos(
                            mimeType, true, requiresTunnelingDecoder
                        )
                        val insecureDecoders: List<MediaCodecInfo> = MediaCodecUtil.getDecoderInfos(
                            mimeType, false, requiresTunnelingDecoder
                        )
                        // Secure decoders come first, so an insecure decoder is tried only after
                        // every secure one has failed.
                        ArrayList<MediaCodecInfo>().apply {
                            addAll(secureDecoders)
                            addAll(insecureDecoders)
                        }
                    } else {
                        MediaCodecUtil.getDecoderInfos(
                            mimeType, requiresSecureDecoder, requiresTunnelingDecoder
                        )
                    }
                }
            }

        // Buffering thresholds based on time take priority over the target buffer size in bytes.
        val loadControl = DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        defaultMediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        // The bandwidth meter is a process-wide singleton, and the track selector is the shared
        // field, so preferences already set apply at once.
        player = ExoPlayer.Builder(
            context,
            renderersFactory,
            defaultMediaSourceFactory!!,
            trackSelector,
            loadControl,
            DefaultBandwidthMeter.getSingletonInstance(context),
            DefaultAnalyticsCollector(Clock.DEFAULT)
        )
            .setReleaseTimeoutMs(RELEASE_TIMEOUT_MS)
            .setDetachSurfaceTimeoutMs(SURFACE_DETACH_TIMEOUT_MS)
            .build().apply {
                // Errors pass through PlaybackErrorMapper, which is given a closure over this
                // instance.
                addAnalyticsListener(
                    PlaybackErrorMapper(
                        IxdaDorPlayerInitializePlayerClosure(this@IxdaDorPlayer)
                    )
                )
                addAnalyticsListener(playerLoadListener)
                // The lambda runs later on track changes, after the field has been assigned;
                // inside this apply block, the player field still holds its previous value.
                onTracksChangedListener(this) {
                    updateTracksChangedListeners(
                        it,
                        player!!.trackSelectionParameters,
                        player!!.playbackParameters
                    )
                }
                addListener(playerEventListener)
            }
        // The new ExoPlayer is handed to the ads loader so that ad playback runs on it.
        adsLoaderProvider?.provideImaAdsLoader()?.setPlayer(player)
        initializeAudioListener()
        // Invoked last, so that every listener above is in place before the callback runs.
        initializationListener?.invoke(PlayerInitializationState.PLAYER_CREATED)
    }

    override fun removeAdCuePointsChangedListener(listener: OnAdCuePointsChangedListener) {
        onAdCuePointsChangedListeners.remove(listener)
    }

    override fun addAdCuePointsChangedListener(listener: OnAdCuePointsChangedListener) {
        onAdCuePointsChangedListeners.add(listener)
    }

    /**
     * Listener sets are cleared first, so nothing is notified while the player shuts down, and
     * registrations are not restored by a later initializePlayer; callers must add them again.
     * stopDebugMode runs even when there was no player.
     */
    override fun releasePlayer() {
        onPlaybackStateChangedListeners.clear()
        onPlayWhenReadyChangedListeners.clear()
        onPlaybackErrorListeners.clear()
        onPlaybackVolumeChangedListeners.clear()
        onTracksChangedListeners.clear()
        onPositionDiscontinuityListeners.clear()
        onDashAdsAnalyticsEventsListener.clear()
        onDashManifestProcessedListeners.clear()
        onAdCuePointsChangedListeners.clear()

        subtitleViews.clear()

        dashAdsAnalyticsEventsTracker?.release()

        adsLoaderProvider?.provideImaAdsLoader(forRelease = true)?.setPlayer(null)

        player?.let {
            // Sent while the player is still usable, before its listener is removed and it is
            // released.
            initializationListener?.invoke(PlayerInitializationState.PLAYER_RELEASE)
            it.removeListener(playerEventListener)
            it.release()
            player = null
        }
        stopDebugMode()
    }

    /**
     * Added to each new ExoPlayer, so volume notifications follow re-initialization without the
     * callers registering again.
     */
    private fun initializeAudioListener() {
        player?.addListener(object : androidx.media3.common.Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                onPlaybackVolumeChangedListeners
                    .forEach {
                        it.onPlaybackVolumeChanged(volume)
                    }
            }
        })
    }

    /**
     * Disabling saves the current volume before muting, and enabling restores the saved value,
     * which is 1f if sound was never disabled.
     */
    override fun setSoundEnabled(enabled: Boolean) {
        player?.apply {
            if (enabled) {
                volume = currentVolume
            } else {
                currentVolume = volume
                volume = 0f
            }
        }
    }

    /**
     * All four conditions must hold: a manifest load, a DASH source, the option turned on and a
     * known media URI.
     */
    private fun shallReplaceManifestUri(mediaLoadData: MediaLoadData) =
        mediaLoadData.dataType == C.DATA_TYPE_MANIFEST &&
                currentMediaSource is DashMediaSource &&
                useOriginalUriOnMPDUpdates && currentMediaUri != null

    /**
     * getTrackGroupInformation is called once for each listener, not once per change.
     */
    internal fun updateTracksChangedListeners(
        tracks: Tracks,
        trackSelectionParameters: TrackSelectionParameters,
        playbackParameters: PlaybackParameters
    ) {
        onTracksChangedListeners.forEach {
            it.onTracksChanged(
                trackGroupInformationProvider.getTrackGroupInformation(
                    tracks,
                    trackSelectionParameters,
                    playbackParameters
                )
            )
        }
    }

    /**
     * Reports the new speed through updateTracksChangedListeners right away, so listeners see it
     * without waiting for a track change.
     */
    @Suppress("UnsafeOptInUsageError")
    private fun setPlaybackSpeedTrack(player: ExoPlayer, speed: Float) {
        player.playbackParameters = PlaybackParameters(speed)
        updateTracksChangedListeners(
            player.currentTracks,
            player.trackSelectionParameters,
            player.playbackParameters
        )
    }

    /**
     * Returns null and does nothing when there is no player.
     */
    private fun seekInternal(positionMs: Long) = player?.seekTo(positionMs)

    private fun chooseTimeShiftParameter(start: Long?, end: Long?) =
        Companion.chooseTimeShiftParameter(start, end)

    /**
     * Returns sourceUri unchanged when init was never called or when no configured host appears in
     * the URI, matched case-insensitively. For example, a DVR window of 3600 seconds yields
     * dvr=3600000. A start time alone yields startTime set to the converted timestamp. With
     * neither, the mode is an empty string and the URI is returned as is.
     */
    fun parseTimeshiftSourceUri(sourceUri: Uri, timeshiftDvrWindow: Long?, timeshiftStartTime: Date?): Uri {
        val possibleHosts = ixdaDorHosts
            ?.filter {
                sourceUri.toString().contains(it, true)
            }
        if (possibleHosts.isNullOrEmpty()) {
            return sourceUri
        }
        var uri = sourceUri
        val timestamp = timeshiftStartTime?.let { convertToDSCDateInMillis(it) }
        val timeshiftMode =
            chooseTimeShiftParameter(timeshiftDvrWindow?.let { dvrWindowSeconds -> dvrWindowSeconds * 1000 }, timestamp)

        // Both parameters are removed first, so the rewritten URI carries exactly one of them even
        // if the source already had either.
        if (timeshiftMode == DASH_START_TIME_PARAM) {
            uri = uri
                .removeQueryParameters(DASH_START_TIME_PARAM, DASH_DVR_WINDOW_PARAM)
                .buildUpon()
                .appendQueryParameter(
                    DASH_START_TIME_PARAM,
                    timestamp.toString()
                )
                .build()
        } else if (timeshiftMode == DASH_DVR_WINDOW_PARAM) {
            uri = uri
                .removeQueryParameters(DASH_START_TIME_PARAM, DASH_DVR_WINDOW_PARAM)
                .buildUpon()
                .appendQueryParameter(
                    DASH_DVR_WINDOW_PARAM,
                    TimeUnit.SECONDS.toMillis(timeshiftDvrWindow!!).toString()
                )
                .build()
        }
        return uri
    }

    /**
     * Resolves the mime type, which picks the factory, and rewrites the URI for timeshift. It then
     * builds a MediaItem with DRM, ads, cache and live settings, and attaches a DRM session
     * manager only when a license URI is given.
     */
    private fun createMediaSource(description: DataSourceDescription): MediaSource {
        val videoMimeType =
            VideoMimeTypeResolver.getVideoMimeTypeFromUri(description.sourceUri, description.defaultVideoMimeType)
        val mediaSourceFactory = createMediaSourceFactory(videoMimeType, description)
        val uri = parseTimeshiftSourceUri(
            description.sourceUri,
            description.timeshiftDvrWindow,
            description.timeshiftStartTime
        )
        // A DRM configuration is attached to every item, even when no license URI is set.
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(
            DrmSchemeMapper.mapDrmSchemeToUuid(description.drmScheme)
        )
            .setKeySetId(description.drmKeySetId)
            .setForceSessionsForAudioAndVideoTracks(forceDrmSessionsForAudioAndVideoTracks)
            .build()

        val mediaItemBuilder = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(ExoPlayerMimeTypeMapper.mapToExoMimeType(videoMimeType))
            .setDrmConfiguration(drmConfiguration)
            .setAdsConfiguration(
                description.adTagUri?.let { adTagUri ->
                    MediaItem.AdsConfiguration.Builder(adTagUri).build()
                }
            )
            .setMediaId(description.mediaId ?: "")
            .setCustomCacheKey(description.customCacheKey)
            .setStreamKeys(description.streamKeys)

        // With defaultStartingPoint true, the target offset is set on the media item itself. With
        // false, only the DASH factory uses it as a fallback, so MP4 and HLS sources then ignore
        // liveDelay.
        description.liveDelay?.let { (targetOffsetMs, defaultStartingPoint) ->
            if (defaultStartingPoint) {
                mediaItemBuilder.setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder()
                        .setTargetOffsetMs(targetOffsetMs)
                        .build()
                )
            }
        }

        val mediaItem = mediaItemBuilder.build()

        // Uri.EMPTY marks a description without a license server, and in that case the factory
        // keeps its default DRM handling.
        if (description.drmUri != Uri.EMPTY) {
            val drmSessionManager = createDrmSessionManager(
                description.drmUri,
                description.drmScheme,
                description.drmMultiSession,
                description.drmLicenseRequestHeaders
            )
            // The provider returns the same manager for every media item that this factory
            // creates.
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        }

        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * The branches return different factory types, so the result is typed as their common
     * MediaSource.Factory supertype.
     */
    private fun createMediaSourceFactory(
        videoMimeType: VideoMimeType,
        description: DataSourceDescription
    ) = when (videoMimeType) {
        VideoMimeType.MP4 -> {
            ProgressiveMediaSource.Factory(
                dataSourceFactory
            )
        }

        VideoMimeType.DASH -> {
            val factory = DashMediaSource.Factory(
                dataSourceFactory
            )
            // The fallback applies only when neither the manifest nor the media item gives a
            // target offset.
            description.liveDelay?.let { (targetOffsetMs, defaultStartingPoint) ->
                if (!defaultStartingPoint) {
                    factory.setFallbackTargetLiveOffsetMs(targetOffsetMs)
                }
            }
            // These builder calls change the factory in place, which is why factory itself is
            // returned afterwards.
            factory
                .setManifestParser(
                    DashManifestParserWithTimeSource(
                        liveTimeSource = description.liveTimeSource,
                        IxdaDorPlayerCreateMediaSourceFactoryClosure1x2(this)
                    )
                )
                .setLoadErrorHandlingPolicy(
                    IxdaDorErrorHandlingPolicy()
                )
                .experimentalParseSubtitlesDuringExtraction(experimentalParseSubtitlesDuringExtraction)

            factory
        }

        // Chunkless preparation lets the source prepare from playlist data alone when the playlist
        // carries enough format information; like DASH, it uses IxdaDorErrorHandlingPolicy, while
        // MP4 keeps the default policy.
        VideoMimeType.HLS -> {
            HlsMediaSource.Factory(
                dataSourceFactory
            ).setAllowChunklessPreparation(true)
                .setLoadErrorHandlingPolicy(
                    IxdaDorErrorHandlingPolicy()
                )
        }
    }

    /**
     * Builds one source for each language-to-URI entry. A given SubtitleMimeType applies to all
     * entries; without one, each entry's type is inferred from its URI. C.TIME_UNSET marks the
     * duration as unknown.
     */
    private fun createSubtitleMediaSources(externalSubtitles: Map<String, Uri>, timedTextSourceType: SubtitleMimeType?) =
        externalSubtitles.map { (lang, uri) ->
            val textMimeType = timedTextSourceType?.let { ExoPlayerMimeTypeMapper.mapToExoMimeType(it) }
                ?: ExoPlayerMimeTypeMapper.getTextMimeTypeByUri(uri)
            val textMediaSource = SingleSampleMediaSource.Factory(
                dataSourceFactory
            )
            val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
                .setLanguage(lang)
                .setMimeType(
                    textMimeType
                )
                .build()
            textMediaSource.createMediaSource(
                subtitle,
                C.TIME_UNSET
            )
        }

    /**
     * Order is main source, then ad wrapping, then subtitle merging, so subtitles are merged
     * around the ad-wrapped source.
     */
    private fun onCreateMediaSource(
        description: DataSourceDescription
    ): MediaSource {
        val mediaSource = createMediaSource(description)

        // The ad tag request carries description.drmLicenseRequestHeaders, or no headers when they
        // are null.
        val mediaSourceWithAds = description.adTagUri?.let { adTagUri ->
            val dataSpec = DataSpec.Builder()
                .setUri(adTagUri)
                .setHttpRequestHeaders(description.drmLicenseRequestHeaders ?: mapOf())
                .build()
            val adsLoader = adsLoaderProvider?.provideImaAdsLoader(player)
            // Without an ads loader or an ad view provider, the ad tag is dropped and the plain
            // source is used.
            if (adsLoader != null && adViewProvider != null) {
                AdsMediaSource(
                    mediaSource,
                    dataSpec,
                    adTagUri,
                    defaultMediaSourceFactory!!,
                    adsLoader,
                    adViewProvider!!
                )
            } else {
                mediaSource
            }
        } ?: mediaSource
        // The main source comes first in the merge, and both false flags leave period time offsets
        // and durations unadjusted.
        return if (description.externalSubtitles.isNotEmpty()) {
            val subtitleMediaSources =
                createSubtitleMediaSources(description.externalSubtitles, description.subtitleMimeType)

            MergingMediaSource(
                false,
                false,
                mediaSourceWithAds,
                *subtitleMediaSources.toTypedArray()
            )
        } else {
            mediaSourceWithAds
        }
    }

    /**
     * Uses the same scheme-to-UUID mapping as the media item's DRM configuration, and creates each
     * MediaDrm through createMediaDrm.
     */
    private fun createDrmSessionManager(
        drmUri: Uri,
        drmScheme: DataSourceDescription.DrmScheme,
        drmMultiSession: Boolean,
        drmHeaders: Map<String, String>?
    ): DrmSessionManager {
        val drmManagerBuilder =
            DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(DrmSchemeMapper.mapDrmSchemeToUuid(drmScheme), ::createMediaDrm)
                .setMultiSession(drmMultiSession)
        val drmUrl: String = drmUri.toString()

        // Passing true forces this URL for license requests, even if the content declares its own
        // license server.
        val drmCallback = HttpMediaDrmCallback(
            drmUrl,
            true,
            DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        )
        // Each header is set on the callback and sent with every key request.
        drmHeaders?.forEach { (key, value) ->
            drmCallback.setKeyRequestProperty(key, value)
        }

        return drmManagerBuilder.build(drmCallback)
    }

    /**
     * When the scheme is unsupported, the error is reported to the listeners and a
     * DummyExoMediaDrm is returned, so the session manager still receives a MediaDrm instead of an
     * exception.
     */
    private fun createMediaDrm(uuid: UUID) = try {
        FrameworkMediaDrm.newInstance(uuid).apply {
            // Force software decoding when needed but not recommended
            if (!hardwareDecoding) {
                @Suppress("TooGenericExceptionCaught")
                try {
                    setPropertyString(SECURITY_LEVEL_PROPERTY, SECURITY_LEVEL_3)
                } catch (e: Exception) {
                    Logger.w(TAG, "Failed to force software decoding")
                }
            }
        }
    } catch (e: UnsupportedDrmException) {
        onPlaybackError(PlaybackError(PlaybackErrorCode.UNSUPPORTED_DRM, true, cause = e))
        DummyExoMediaDrm()
    }

    /**
     * Called directly for DRM setup failures; other modules reach it through internal access.
     */
    internal fun onPlaybackError(playbackError: PlaybackError) {
        onPlaybackErrorListeners.forEach {
            it.onPlaybackError(playbackError)
        }
    }

    internal fun onDashManifestProcessed(manifestTimeMs: Long) {
        onDashManifestProcessedListeners.forEach {
            it.onDashManifestProcessed(manifestTimeMs)
        }
    }

    /**
     * Affects only sources built afterwards, because onCreateMediaSource reads adViewProvider each
     * time it wraps a source.
     */
    fun setAdViewProvider(adViewProvider: AdViewProvider) {
        this.adViewProvider = adViewProvider
    }

    /**
     * Does nothing when there is no player; the helper shows data from the player that exists at
     * this call.
     */
    fun startDebugMode(textView: TextView) {
        player?.let {
            debugViewHelper = DebugTextViewHelper(it, textView).apply { start() }
        }
    }

    /**
     * Does nothing when no helper is running.
     */
    fun stopDebugMode() {
        debugViewHelper?.stop()
        debugViewHelper = null
    }

    private var debugViewHelper: DebugTextViewHelper? = null

    /**
     * From API 24 the player lives from start to stop; below API 24 it lives from resume to pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (Util.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Besides older APIs, this also creates a player on resume when none exists.
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    companion object {
        private const val TAG = "IxdaDorPlayer"

        /*
        * Postroll cue point for Exo Player
        * */
        const val POST_ROLL_CUE_POINT = -1

        /**
         * Stays null until init is called, and while it is null parseTimeshiftSourceUri leaves
         * every URI unchanged.
         */
        private var ixdaDorHosts: List<String>? = null

        // Milliseconds
        const val SURFACE_DETACH_TIMEOUT_MS: Long = 4_000

        /**
         * Used as the release timeout when the ExoPlayer is built in initializePlayer.
         */
        const val RELEASE_TIMEOUT_MS: Long = 2_000

        // Custom security properties
        private const val SECURITY_LEVEL_PROPERTY = "securityLevel"
        private const val SECURITY_LEVEL_3 = "L3"

        // User agent
        private const val USER_AGENT_APP_NAME = "galverex-media-player"

        // Dash parameters
        private const val DASH_START_TIME_PARAM = "startTime"
        /**
         * parseTimeshiftSourceUri removes this key and DASH_START_TIME_PARAM before setting one of
         * them.
         */
        private const val DASH_DVR_WINDOW_PARAM = "dvr"

        /**
         * Sets the host list for every instance in the process, and a later call replaces it.
         */
        @JvmStatic
        fun init(config: IxdaDorPlayerConfig) {
            ixdaDorHosts = config.ixdaDorHosts
        }

        /**
         * start wins when both are set. For example, (3600000, 42) gives the DVR parameter, (null,
         * 42) gives the start-time parameter, and (null, null) gives an empty string, which
         * callers treat as no rewrite.
         */
        fun chooseTimeShiftParameter(start: Long?, end: Long?) =
            when {
                start != null -> DASH_DVR_WINDOW_PARAM
                end != null -> DASH_START_TIME_PARAM
                else -> ""
            }
    }

}
