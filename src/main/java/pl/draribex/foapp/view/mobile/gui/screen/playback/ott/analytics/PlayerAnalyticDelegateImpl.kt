/*
 * Attaches analytics and tracking to one OTT playback on an IxdaDorPlayer. setupPlayerAnalytics
 * starts an NPAW session, registers a player-event broadcaster, starts progress ticks, opens a
 * tracking session, then registers this object and a track listener on the player;
 * releasePlayerAnalytics undoes these steps in reverse order. One VideoTechnicalParameters
 * instance is shared: setup, the track listener and settings changes write into it, and the
 * broadcaster and the event and error reports read it. Each report is handed to fireAndForget
 * rather than awaited.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnTracksChangedListener
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawVideoDelegate
import pl.draribex.foapp.view.mobile.gui.util.AnalyticUtils

/**
 * ottPlaybackData is a var because updatePlayerConfig swaps in a copy with a new player config;
 * videoTechnicalParameters is a fresh instance unless the caller passes one in.
 */
class PlayerAnalyticDelegateImpl(
    private val ixdaDorPlayer: IxdaDorPlayer,
    private var ottPlaybackData: OttPlaybackData,
    private val videoTechnicalParameters: VideoTechnicalParameters = VideoTechnicalParameters()
) : KoinComponent, IPlayerAnalyticDelegate, OnPlaybackErrorListener {

    override val npawVideoDelegate: NpawVideoDelegate by inject()
    /**
     * Null before setup and after release, so releaseAnalyticsBroadcaster does nothing when it
     * runs a second time.
     */
    private var playerEventAnalyticsBroadcaster: PlayerEventAnalyticsBroadcaster? = null
    private var videoProgressAnalyticsBroadcaster: VideoProgressAnalyticsBroadcaster? = null

    private val reportShowAppViewUseCase: ReportShowAppViewUseCase by inject()
    private val addPlayerEventUseCase: AddPlayerEventUseCase by inject()
    private val addPlayerErrorUseCase: AddPlayerErrorUseCase by inject()
    private val getCurrentProfile: GetCurrentProfileUseCase by inject()

    /**
     * Recast on every read, so each call sees the current ottPlaybackData; a
     * non-MediaDescriptionItem fails with ClassCastException, and several callers cast further to
     * PlaybackableItem.
     */
    private val product: MediaDescriptionItem
        get() = ottPlaybackData.playbackData.item as MediaDescriptionItem

    override fun setupPlayerAnalytics() {
        setupNpaw()
        setupAnalyticsBroadcaster()
        setupVideoProgressAnalytics()
        setupTracking()
        ixdaDorPlayer.addPlaybackErrorListener(this)
        ixdaDorPlayer.addTracksChangedListener(trackFormatAnalyticsListener)
    }

    /**
     * Listeners come off the player first, so no callback reaches tracking, progress or the
     * broadcaster while they are being torn down.
     */
    override fun releasePlayerAnalytics() {
        ixdaDorPlayer.removeTracksChangedListener(trackFormatAnalyticsListener)
        ixdaDorPlayer.removePlaybackErrorListener(this)
        releaseTracking()
        releaseVideoProgressAnalytics()
        releaseAnalyticsBroadcaster()
        releaseNpaw()
    }

    override fun updatePlayerConfig(playerConfig: PlayerConfig) {
        // copy changes only playerConfig and keeps the playback item and source, so NPAW and both
        // broadcasters stay as they are and only tracking, which reads trackingBoSessionConfig
        // from the config, is restarted.
        this.ottPlaybackData = this.ottPlaybackData.copy(playerConfig = playerConfig)

        releaseTracking()
        setupTracking()
    }

    override fun reportWatchEvent() {
        val slug = product.slug
        reportShowAppViewUseCase.invoke(slug, ReportViewType.WATCH.value).fireAndForget()
    }

    /**
     * Only an ExoTrack.Video updates quality, bitrate and resolution; other formats still send the
     * event with the parameters already stored.
     */
    override fun reportVideoSettingsChanged(settings: Track) {
        // Built new on each call; streamQuality is filled only in the video branch below.
        val videoMetaData = VideoMetaData(product as PlaybackableItem)
        if (settings is ExoTrack.Video) {
            videoMetaData.streamQuality = AnalyticUtils.getStreamQuality(settings.bitrate)
            videoTechnicalParameters.videoBitRate = settings.bitrate
            videoTechnicalParameters.videoResolution = AnalyticUtils.getResolutionString(settings.height, settings.width)
        }

        addPlayerEventUseCase.invoke(EventType.CHANGE_PLAYING_SETTINGS, videoMetaData, videoTechnicalParameters)
            .fireAndForget()
    }

    /**
     * Sorting video tracks by bitrate, highest first, puts the maximum first and the minimum last:
     * bitrates 1500, 3000, 800 give max 3000 and min 800; with no video tracks both become null.
     */
    private val trackFormatAnalyticsListener: OnTracksChangedListener =
        OnTracksChangedListener { trackFormats ->
            val videoFormats: List<ExoTrack.Video> = trackFormats.videoGroup.filterIsInstance<ExoTrack.Video>()
                .sortedByDescending { it.bitrate }

            videoTechnicalParameters.maxVideoBitrate = videoFormats.firstOrNull()?.bitrate
            videoTechnicalParameters.minVideoBitrate = videoFormats.lastOrNull()?.bitrate
        }

    /**
     * The same code goes to two places, the error use case with metadata and current parameters,
     * and IxdaDorTracking by its number.
     */
    override fun reportError(errorCode: AnalyticsErrorCode) {
        addPlayerErrorUseCase.invoke(
            errorCode,
            VideoMetaData(product as PlaybackableItem),
            videoTechnicalParameters
        ).fireAndForget()

        IxdaDorTracking.addErrorEvent(errorCode.number)
    }

    /**
     * Set up player event analytics broadcaster
     */
    private fun setupAnalyticsBroadcaster() {
        val playbackItem = product as PlaybackableItem

        // Written before the broadcaster is built, so the shared parameters it receives already
        // hold the share URL.
        videoTechnicalParameters.contentUrl = product.shareUrl

        playerEventAnalyticsBroadcaster = PlayerEventAnalyticsBroadcaster(playbackItem, videoTechnicalParameters)
        // Registered under two listener types, and releaseAnalyticsBroadcaster removes it from
        // both.
        ixdaDorPlayer.addAnalyticsListener(playerEventAnalyticsBroadcaster as AnalyticsListener)
        ixdaDorPlayer.addPlaybackErrorListener(playerEventAnalyticsBroadcaster as OnPlaybackErrorListener)
    }

    /**
     * Release PlayerEventAnalyticsBroadcaster
     */
    private fun releaseAnalyticsBroadcaster() {
        if (playerEventAnalyticsBroadcaster != null) {
            ixdaDorPlayer.removePlaybackErrorListener(playerEventAnalyticsBroadcaster as OnPlaybackErrorListener)
            ixdaDorPlayer.removeAnalyticsListener(playerEventAnalyticsBroadcaster as AnalyticsListener)

            playerEventAnalyticsBroadcaster = null
        }
    }

    private fun setupVideoProgressAnalytics() {
        // The tick generator is switched on before the position tracker starts; release switches
        // it off before destroy.
        videoProgressAnalyticsBroadcaster = VideoProgressAnalyticsBroadcaster(ixdaDorPlayer, product).apply {
            enableTickGenerator(true)
        }

        videoProgressAnalyticsBroadcaster?.initPlayerPositionTracker()
    }

    private fun releaseVideoProgressAnalytics() {
        videoProgressAnalyticsBroadcaster?.apply {
            enableTickGenerator(false)
            destroy()
        }
        videoProgressAnalyticsBroadcaster = null
    }

    private fun setupTracking() {
        // Ending the latest session first keeps a restart from leaving two sessions open; if
        // trackingBoSessionConfig is null, that session is still ended and no new one starts.
        releaseTracking()
        val trackingBoSessionConfig = ottPlaybackData.playerConfig.trackingBoSessionConfig
        trackingBoSessionConfig?.let {
            val serverUrl = it.trackingServerUrl
            val sessionId = it.sessionId
            val customerId = it.customerId
            // A null subscriberId stays null instead of becoming text.
            val subscriberId = it.subscriberId.let { id ->
                id?.toString()
            }
            val profile = getCurrentProfile.invoke()
            // Profile id -12 is not reported
            val profileId = profile.id.let { if (it != -12) it else null }?.toString()
            // A missing productId is reported as 0.
            val productId = it.productId ?: 0
            val productType = it.customData?.productType.orEmpty()
            // A blank originalTitle, such as one of only spaces, falls back to title.
            val productTitle = product.originalTitle.ifBlank { product.title }
            val sourceUrl = ottPlaybackData.sourceUrl
            val videoType = ottPlaybackData.sourceType.toString()
            val videoLength = product.duration

            // Arguments are positional, so their order must match the TrackingSessionConfig
            // constructor.
            val trackingPayload = TrackingSessionConfig(
                serverUrl,
                customerId,
                "1.22.6-386",
                sessionId,
                subscriberId,
                profileId,
                TrackingContentData(
                    productId,
                    productType,
                    productTitle,
                    videoLength,
                    videoType,
                    sourceUrl
                )
            )

            // The session is tied to the player instance passed here.
            IxdaDorTracking.startSession(trackingPayload, ixdaDorPlayer)
        }
    }

    private fun releaseTracking() {
        // Ends whichever session IxdaDorTracking last reports, which may not be one this object
        // started.
        IxdaDorTracking.endSession(IxdaDorTracking.getLatestSessionId())
    }

    private fun setupNpaw() {
        // The player's internal player is cast to ExoPlayer for NPAW, so any other type fails here
        // with ClassCastException.
        npawVideoDelegate.startNpawVideoSession(ixdaDorPlayer.internalExoPlayer as ExoPlayer, product, ottPlaybackData)
    }

    private fun releaseNpaw() {
        npawVideoDelegate.releaseNpawVideoSession()
    }

    /**
     * This listener only prints the stack trace; analytics for playback errors go through the
     * broadcaster registered separately.
     */
    override fun onPlaybackError(error: PlaybackError) {
        error.printStackTrace()
    }
}
