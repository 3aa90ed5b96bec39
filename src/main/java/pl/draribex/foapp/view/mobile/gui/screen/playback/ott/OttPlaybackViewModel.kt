/*
 * Runs the playback screen for OTT content: it turns a requested PlaybackData into a running
 * stream on one IxdaDorPlayer and exposes the result to the UI through LiveData and one-shot
 * events. loadPlaybackData fetches the player config and then the playlist, zips them with
 * seek-preview data, and hands the result to onSuccessLoadPlayerConfigAndPlayList. That step picks
 * a media source, stores OttPlaybackData, and either sends the stream to a cast session or sets up
 * analytics, bookmarks and DRM and starts local playback with a video-session keep-alive. Player
 * callbacks drive track publishing, the loading flag and end-of-content handling, which moves to
 * the next episode or programme or closes the player. Pause, resume and HTTP-session refresh share
 * the isVideoSessionActiveOrDuringInitialization flag and the saved resumePlaybackConfig, so
 * resume only restarts a session that stopSession, a disposed load or a failed config request has
 * ended.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.view.SurfaceView
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.chromecast.CastMediaLoadRequestBuilder
import pl.draribex.foapp.chromecast.CastUtils
import pl.draribex.foapp.chromecast.CastWrapper
import pl.draribex.foapp.chromecast.SessionAvailabilityListener
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.EndPerformanceTimerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetAudioAndSubsLanguagesForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetDomainLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetSupportedAudioLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.SetPlayerLostConnectionDataUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetNextOttProgrammeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.IsTesterUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.player.Drm
import pl.draribex.foapp.domain.model.player.DrmScheme
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.AgeRatingConverter
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.liveChannelId
import pl.draribex.foapp.view.mobile.gui.screen.playback.mediaStartOffsetMs
import pl.draribex.foapp.view.mobile.gui.screen.playback.isCatchup
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackConfigWithPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.ResumePlaybackConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.IPlayerAnalyticDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.PlayerAnalyticDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawVideoDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.IPlayerBookmarkDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.PlayerBookmarkDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.mediasource.MediaSourceDataSelector
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.DigitalSyndicationTrackFilter
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.GlobalTrackFilter
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track.TrackFilter
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.ISeekThumbDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.SeekThumbDelegateImpl
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver
import pl.draribex.ixdador.ui.ControlsView
import pl.draribex.ixdador.ui.OnSeekPositionListener
import pl.draribex.ixdador.ui.SubtitlesLayout
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixdador.player.lib.DataSourceDescription
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player as RedGalaxyPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.tracker.PlayerProgressTracker
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track

/**
 * networkStateObserver is a plain constructor parameter, so it is used only to build
 * isNetworkConnected below and is not kept as a field.
 */
class OttPlaybackViewModel(
    private val playbackVM: PlaybackViewModel,
    private val getPlayerConfig: GetPlayerConfigUseCase,
    private val getPlayList: GetPlayListUseCase,
    internal val getLicenseRequestHeaders: GetLicenseRequestHeadersUseCase,
    private val getSubtitlesSize: GetSubtitlesSizeUseCase,
    private val getIxdaDorItemByIdAndType: GetIxdaDorItemByIdAndTypeUseCase,
    private val playableProgrammeDelegate: PlayableProgrammeDelegate,
    private val getNextOttProgrammeUseCase: GetNextOttProgrammeUseCase,
    internal val getPlaybackPreview: GetPlaybackPreviewUseCase,
    private val getLangsForPlayer: GetAudioAndSubsLanguagesForPlayerUseCase,
    private val setAudioLanguage: SetAudioLanguageUseCase,
    private val setSubtitlesLanguage: SetSubtitlesLanguageUseCase,
    private val getDomainLanguageUseCase: GetDomainLanguageUseCase,
    private val getSupportedAudioLanguages: GetSupportedAudioLanguagesUseCase,
    private val endPerformanceTimerUseCase: EndPerformanceTimerUseCase,
    private val forceHttpSessionPingUseCase: ForceHttpSessionPingUseCase,
    private val isAgeRatingOverlayOnPlayerEnabledUseCase: IsAgeRatingOverlayOnPlayerEnabledUseCase,
    val setPlayerLostConnectionUseCase: SetPlayerLostConnectionDataUseCase,
    val isTester: IsTesterUseCase,
    networkStateObserver: NetworkStateObserver,
) : BaseViewModel() {

    /**
     * Set by setControls and cleared by unsetViews; seekThumbDelegate reads it only once, when
     * that lazy delegate is first created.
     */
    private var thumbnailContainer: ImageView? = null

    /**
     * If CastContext.getSharedInstance throws, the error is logged and the wrapper stays null, so
     * every cast call below becomes a no-op through the safe calls and tryCastAndClosePlayer
     * returns false.
     */
    private val castWrapper: CastWrapper? = try {
        CastWrapper(CastContext.getSharedInstance(getApplication()))
    } catch (t: Throwable) {
        Timber.e(t)
        null
    }

    companion object {
        /**
         * How long the pre-playback board stays visible in showSplashBeforePlay, in milliseconds.
         */
        private const val IVI_BOARD_SHOWING_TIME_MS = 2000L
        const val ENABLE_LIVE_TYPE_PREVIEW = true

        private val ENCODED_NAMES = byteArrayOf()

        private fun decodeName(first: Byte, second: Short, third: Int): String {
            var index = 69 - first * 65
            val encoded = ENCODED_NAMES
            val lengthFactor = second * 54
            var current = third * 9 + 103
            val decoded = ByteArray(66 - lengthFactor)
            val last = 65 - lengthFactor
            var position = 0
            while (true) {
                decoded[position] = current.toByte()
                if (position == last) {
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                }
                position++
                val delta = encoded[index]
                index++
                current = -delta + current
            }
        }
    }

    private val bookmarkDelegate: IPlayerBookmarkDelegate = PlayerBookmarkDelegateImpl()

    private val _ottPlaybackData = MutableLiveData<OttPlaybackData?>()

    /**
     * Created on first use, which can be setControls' seek listener or
     * onSuccessLoadPlayerConfigAndPlayList, whichever comes first. If a load finishes before
     * setControls has run, the delegate captures a null thumbnailContainer and keeps it.
     */
    private val seekThumbDelegate: ISeekThumbDelegate by lazy {
        getSeekThumbDelegateImpl()
    }

    /**
     * Backed directly by the LiveData value, so a write is seen by a read that follows it straight
     * away. Because setValue is used, writes must happen on the main thread; the callers reach it
     * from main-thread observers.
     */
    private var ottPlaybackData: OttPlaybackData?
        get() = _ottPlaybackData.value
        set(value) {
            _ottPlaybackData.setValue(value)
        }

    val ottPlaybackDataLiveData: LiveData<OttPlaybackData?> = _ottPlaybackData

    /**
     * Holds the tracks left after trackFilter runs, not the raw list the player reports.
     */
    private val _trackFormatsLiveData = MutableLiveData<Collection<Track>>()
    val trackFormatsLiveData: LiveData<Collection<Track>> = _trackFormatsLiveData

    val onAnalyticsReadyEvent = SingleLiveEvent<Unit>()

    val togglePrePlaybackBoardVisibility = SingleLiveEvent<Boolean>()

    private val _videoAspectRatio = MutableLiveData<Float>()
    val videoAspectRatioLiveData: LiveData<Float> = _videoAspectRatio

    val closePlayerEvent = SingleLiveEvent<Unit>()
    val playEpisodeEvent = SingleLiveEvent<Int>()
    /**
     * True while the player is buffering and from the moment a new load starts. It is cleared only
     * by a later playback-state change.
     */
    val isLoadingLiveData = MutableLiveData<Boolean>(false)

    private var playerAnalyticDelegate: IPlayerAnalyticDelegate? = null
    /**
     * Reset for every new load so that the first non-empty track change of each item fetches and
     * applies the preferred audio and subtitle languages once.
     */
    private var languagesInitialized = false

    /**
     * Yields null unless playback data exists, the overlay feature is enabled and the video is not
     * LIVE. Only then is the item's age rating converted for display.
     */
    val ageRating: LiveData<String?> = playbackVM.playbackDataLiveData.map { data: PlaybackData? ->
        var rating: String? = null
        if (data != null) {
            val isOverlayEnabled = isAgeRatingOverlayOnPlayerEnabledUseCase()
            if (isOverlayEnabled && data.videoType != VideoType.LIVE) {
                val ratingValue = data.getAgeRating()
                rating = AgeRatingConverter.convert(ratingValue)
            }
        }
        rating
    }

    /**
     * distinctUntilChanged drops repeated connectivity values. WhileSubscribed(5000L) keeps the
     * upstream observer alive for five seconds after the last collector leaves, so a quick
     * re-subscribe does not restart it.
     */
    val isNetworkConnected: SharedFlow<Boolean> =
        networkStateObserver.observeNetworkConnection().distinctUntilChanged().shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000L))
    /**
     * Starts true and is set back to true when a session starts. It is cleared by stopSession, by
     * disposal of a load or resume chain, or by a failed resume. While it is true, resumePlayer
     * returns early, which prevents a second session from starting on top of one that is running.
     */
    private var isVideoSessionActiveOrDuringInitialization: Boolean = true
    private var progressTracker: PlayerProgressTracker? = null
    /**
     * Updated by pausePlayer to whether the player was PLAYING, so resuming only auto-starts
     * content the user had not paused.
     */
    private var isAutoPlayEnabled = true
    /**
     * Switched per item by configureAssetSpecificFeatures. When false, catch-up playback does not
     * advance to the next programme.
     */
    private var isPlayingNextProgramAllowed = true
    private var trackFilter: TrackFilter = GlobalTrackFilter
    private val mediaSourceDataSelector: MediaSourceDataSelector = MediaSourceDataSelector()

    /**
     * Holds the URL, DRM and last position needed to re-prepare the source after
     * refreshHttpSessionAndResumePlayer; it is replaced on each successful load and its offset is
     * updated on pause.
     */
    private var resumePlaybackConfig: ResumePlaybackConfig = ResumePlaybackConfig.DEFAULT

    private val videoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            // A zero dimension gives 1f and avoids dividing by zero. Otherwise the ratio accounts
            // for non-square pixels, for example 1920 × 1.0 / 1080 ≈ 1.78, and 1440 × 1.333 / 1080
            // ≈ 1.78.
            val videoAspectRatio = if (videoSize.height == 0 || videoSize.width == 0) {
                1f
            } else {
                (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height
            }
            Timber.d("onVideoSizeChanged: videoAspectRatio=$videoAspectRatio width=${videoSize.width} height=${videoSize.height} unappliedRotationDegrees=${videoSize.unappliedRotationDegrees} pixelWidthHeightRatio=${videoSize.pixelWidthHeightRatio}")
            // Uses postValue because the listener may not run on the main thread.
            _videoAspectRatio.postValue(videoAspectRatio)
        }
    }

    /**
     * Must stay below videoListener: property initializers run in order, and setupIxdaDorPlayer
     * registers videoListener, which would still be null if it were declared after this line.
     */
    private val ixdaDorPlayer: IxdaDorPlayer = setupIxdaDorPlayer()

    /**
     * Acts only when a session becomes available and something is loaded. It sends the current
     * stream from the local position, or from 0 if the position is unknown. It unregisters itself
     * once a request was sent, so it does not cast a second time.
     */
    private val castSessionAvailabilityListener = SessionAvailabilityListener { isCastAvailable ->
        if (!isCastAvailable) {
            return@SessionAvailabilityListener
        }
        ottPlaybackData?.let { playbackData ->
            val isPlayerClosed = tryCastAndClosePlayer(playbackData, (ixdaDorPlayer.currentPosition ?: 0L))
            if (isPlayerClosed) {
                castWrapper?.setSessionAvailabilityListener(null)
            }
        }
    }

    internal val playbackData: PlaybackData?
        get() = playbackVM.playbackData

    /**
     * Returns null, with no request made, when the current item has no preview URL or an empty
     * one. Otherwise the subscription is also added to disposables, so it ends with the view model
     * even if the caller ignores the returned Disposable.
     */
    fun loadLivePreviewForTime(timestamp: Long, channelId: Long?, callback: (PlaybackPreview) -> Unit): Disposable? {
        ottPlaybackData?.playbackData?.item?.previewDataUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { previewDataUrl ->
                val onPreviewLoaded = OttPlaybackViewModelLoadLivePreviewForTimeClosure(callback)
                val onPreviewError = OttPlaybackViewModelLoadLivePreviewForTimeClosure2(callback)
                return getPlaybackPreview.invoke(previewDataUrl, timestamp, channelId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onPreviewLoaded(it)
                    }, { throwable ->
                        onPreviewError(throwable)
                    })
                    .addTo(disposables)
            }
        return null
    }

    /**
     * The supplied lambda gives the live window's start in epoch milliseconds for LIVE playback
     * and null for any other type, or when nothing is loaded.
     */
    private fun getSeekThumbDelegateImpl() = SeekThumbDelegateImpl(getApplication(), this, thumbnailContainer, {
        playbackData?.let {
            if (it.videoType == VideoType.LIVE) {
                ixdaDorPlayer.livePositions?.windowStartEpochMillis
            } else {
                null
            }
        }
    }, disposables)

    private fun getPlaybackPreview(item: PlaybackableItem): Single<PlaybackPreview> {
        // Live and programme items are flagged as live-type before the preview request is built.
        val isLiveType = item is Live || item is Programme
        // An OTT programme with an empty preview URL borrows one from its OTT live item, fetched
        // by ottLiveId. Every other item uses its own URL as it is, even if that URL is empty.
        val previewUrl = if (item.previewDataUrl.isEmpty() && item.type == IxdaDorItem.Type.OTT_PROGRAMME) {
            val programme = item as Programme
            val previewUrlSource = OttPlaybackViewModelGetPlaybackPreviewPreviewUrlSourceClosure(item)
            getIxdaDorItemByIdAndType(programme.ottLiveId, IxdaDorItem.Type.OTT_LIVE).map { ottLive ->
                previewUrlSource(ottLive)
            }
        } else {
            Single.just(item.previewDataUrl)
        }
        val previewSource = OttPlaybackViewModelGetPlaybackPreviewClosure(isLiveType, this)
        return previewUrl.flatMap {
            previewSource(it)
        }
    }

    private fun setupIxdaDorPlayer(): IxdaDorPlayer {
        Timber.d("setupIxdaDorPlayer()")
        val player = IxdaDorPlayer(getApplication())
        // Listeners are registered once for the life of this player, so later loads reuse them and
        // read the current playbackData and trackFilter on each callback.
        player.initializePlayer()
        player.addListener(videoListener)
        player.addPlaybackStateListener {
            isLoadingLiveData.postValue(it == RedGalaxyPlayer.State.BUFFERING)
            // End of content is routed through onPlaybackEnded with the current data, which picks
            // the next episode or programme or closes the player.
            if (it == RedGalaxyPlayer.State.ENDED) {
                onPlaybackEnded(playbackData)
            }
        }
        player.addTracksChangedListener { renderers ->
            val tracks = renderers.videoGroup +
                    renderers.audioGroup +
                    renderers.textGroup
            _trackFormatsLiveData.postValue(trackFilter.filter(tracks))

            // An empty track list does not use up the one-time language setup, so setup waits for
            // the first list that actually contains tracks.
            if (tracks.isEmpty()) {
                // noop
            } else if (!languagesInitialized) {
                Timber.d("onTracksChanged languagesInitialized == false")
                // Set before the asynchronous request, so further track changes while the request
                // is pending do not start another one.
                languagesInitialized = true
                getLangsForPlayer().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onError = OttPlaybackViewModelSetupIxdaDorPlayerClosure3x1,
                    onSuccess = OttPlaybackViewModelSetupIxdaDorPlayerClosure3x2(renderers, this, player)
                ).addTo(disposables)
            }
        }
        return player
    }

    private fun checkProgrammePlayableState(programme: Programme): PlayableProgrammeState {
        return playableProgrammeDelegate.getPlayableStateForProgramme(programme)
    }

    internal fun loadPlaybackData(data: PlaybackData) {
        // Skips reloading identical data, or data on the same live channel as the previous item,
        // before any state is touched.
        if (!shouldLoadPlaybackData(data)) return

        isLoadingLiveData.postValue(true)

        // Lets the next non-empty track change apply language preferences to the new stream.
        languagesInitialized = false

        val programme = data.item

        if (programme is Programme) {
            // A programme in an error state stops the load here. The error is posted and no
            // network request is made.
            val playableState = checkProgrammePlayableState(programme)
            if (playableState is PlayableProgrammeState.Error) {
                errorLiveData.postValue(playableState.exception)
                Timber.i("Programme with error")
                return
            } else {
                Timber.i("Programme should be played")
            }
        }

        // Must run before playback starts, because the track filter and the next-programme rule it
        // sets are read by later player callbacks.
        configureAssetSpecificFeatures(data.item)

        val playbackPreview = getPlaybackPreview(data.item)
        // The config subscription's disposable is passed to a helper through this holder. Whatever
        // that helper places here is disposed if the combined chain is disposed, and the session
        // flag is cleared at the same time.
        val cancelable = AtomicReference<Disposable?>()
        val onConfigSubscribed = OttPlaybackViewModelLoadPlaybackDataGetPlayerConfigSourceClosure(cancelable)
        val getPlayerConfigSource = getPlayerConfig(data.item, data.mediaSourceType, data.videoType)
            .doOnSubscribe { onConfigSubscribed(it) }
        val getPlaylistSource = { playerConfig: PlayerConfig ->
            val toConfigWithPlayList = OttPlaybackViewModelLoadPlaybackDataGetPlaylistSourceClosure1x1(playerConfig)
            getPlayList(data.item, data.mediaSourceType, data.videoType, playerConfig.playlistUrl)
                .map { playlist ->
                    toConfigWithPlayList(playlist)
                }
        }
        // The playlist request needs the playlist URL from the player config, so the two calls run
        // one after the other.
        val playerConfigWithPlayList = getPlayerConfigSource
            .flatMap { getPlaylistSource(it) }
            .doOnDispose {
                cancelable.get()?.dispose()
                isVideoSessionActiveOrDuringInitialization = false
            }

        val onLoadError = OttPlaybackViewModelLoadPlaybackDataClosure4(errorLiveData)
        // The config and playlist chain and the preview request run together; both must succeed
        // before anything is played, and an error from either goes to onLoadError.
        Single.zip<Any, Any, PlaybackConfigWithPreview>(playerConfigWithPlayList, playbackPreview, OttPlaybackViewModelLoadPlaybackDataInlinedZipClosure<Any, Any, Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { playbackConfigWithPreview ->
                    onSuccessLoadPlayerConfigAndPlayList(data, playbackConfigWithPreview)
                },
                {
                    onLoadError(it)
                }
            ).addTo(disposables)
    }

    /**
     * Returns false when data equals the previous item, or when both share the same non-null
     * liveChannelId. For example, previous channel 7 and new channel 7 gives false, and previous
     * null gives true for any data that is not equal.
     */
    private fun shouldLoadPlaybackData(data: PlaybackData): Boolean {
        val previousPlaybackData = playbackVM.getPreviousPlaybackData()
        val isChannelChanged = previousPlaybackData?.liveChannelId != null &&
                data.liveChannelId == previousPlaybackData.liveChannelId

        return data != previousPlaybackData && !isChannelChanged
    }

    private fun configureAssetSpecificFeatures(item: PlaybackableItem) {
        val streamLocation = (item as? Programme)?.streamLocation
        // Digital-syndication programmes get a track filter limited to their supported audio
        // languages and do not advance to the next programme; every other item uses the global
        // filter.
        when (streamLocation == StreamLocation.DIGITAL_SYNDICATION) {
            true -> {
                isPlayingNextProgramAllowed = false
                trackFilter = DigitalSyndicationTrackFilter(getSupportedAudioLanguages(item))
            }
            else -> {
                isPlayingNextProgramAllowed = true
                trackFilter = GlobalTrackFilter
            }
        }
    }

    private fun onSuccessLoadPlayerConfigAndPlayList(
        data: PlaybackData,
        playbackConfigWithPreview: PlaybackConfigWithPreview,
    ) {
        val item = data.item
        // Items that are not MediaDescriptionItem are logged and ignored, leaving any previous
        // playback running.
        if (item !is MediaDescriptionItem) {
            Timber.e("Unsupported item !is MediaDescriptionItem")
            return
        }

        // Stops the previous stream and ends its video session before a new source is chosen.
        stopPlayback()
        val productPlayList = playbackConfigWithPreview.productPlayList
        // A selection failure is posted as an error and playback does not start.
        val mediaSource = try {
            mediaSourceDataSelector.select(productPlayList, item)
        } catch (t: Throwable) {
            errorLiveData.postValue(t)
            return
        }
        Timber.d("Selected media source: ${mediaSource.type} ${mediaSource.url}")

        val hasHardwareDecoding = playbackConfigWithPreview.playerConfig.hardwareDecoding
        ixdaDorPlayer.hardwareDecoding = hasHardwareDecoding
        Timber.d("Hardware decoding: $hasHardwareDecoding")

        val dataWithStartOverTime = getPlaybackDataWithStartOverTime(
            data, playbackConfigWithPreview.playerConfig.timeShiftStart
        )

        // Published before casting is tried, so the cast request and the observers of
        // ottPlaybackDataLiveData see the same data.
        ottPlaybackData = OttPlaybackData(
            dataWithStartOverTime,
            playbackConfigWithPreview.productPlayList,
            playbackConfigWithPreview.playerConfig,
            mediaSource.url,
            mediaSource.type,
            playbackConfigWithPreview.preview.stripesConfig,
            playbackConfigWithPreview.preview.stripes
        )
        val playbackData = ottPlaybackData!!

        // If a cast request was sent, local playback is skipped; the player is closed once the
        // cast succeeds.
        if (tryCastAndClosePlayer(playbackData)) {
            return
        }

        // Registered only when playback stays local, so a session that appears later can take over
        // from the current position.
        castWrapper?.setSessionAvailabilityListener(castSessionAvailabilityListener)

        seekThumbDelegate.updateStripes(ottPlaybackData!!.previewStripeConfig, ottPlaybackData!!.previewStripes)

        setupPlayerAnalytics(ottPlaybackData!!)
        bookmarkDelegate.setupBookmarkController(ixdaDorPlayer, item, data.videoType)
        // The start position is the data's media start offset; null is passed through to the
        // player as it is.
        prepareMediaSource(mediaSource.url, productPlayList.drm, ottPlaybackData!!.mediaStartOffsetMs)
        resumePlaybackConfig = ResumePlaybackConfig(mediaSource.url, productPlayList.drm)

        playItem(data)
        // Marks the session active just before the keep-alive starts, so resumePlayer will not
        // start a second one.
        isVideoSessionActiveOrDuringInitialization = true
        VideoSessionKeeper.startKeepAlive(
            playbackConfigWithPreview.playerConfig.videoSession,
            OttPlaybackViewModelOnSuccessLoadPlayerConfigAndPlayListClosure(this)
        )
    }

    /**
     * Applies only when startTimeMs is exactly 1 and useStartTime is true. The new start is the
     * time from the time-shift start to the item's start: with a time-shift start of 10:00 and an
     * item starting at 10:30, startTimeMs becomes 1 800 000. Any other data is returned unchanged.
     */
    private fun getPlaybackDataWithStartOverTime(playbackData: PlaybackData, startOver: ZonedDateTime) = playbackData
        .takeIf { it.startTimeMs == 1L && it.useStartTime == true }
        ?.let {
            playbackData.copy(
                startTimeMs = Duration.between(startOver, playbackData.item.since).toMillis())
        } ?: playbackData

    /**
     * Returns true once a load request has been handed to the cast wrapper, not when it succeeds.
     * Success then closes the player, and failure posts a CAST_FAILED error with the status code
     * and messages.
     */
    private fun tryCastAndClosePlayer(playbackData: OttPlaybackData, position: Long? = null): Boolean {
        Timber.d("tryCastAndClosePlayer")
        val mediaRequest = getCastMediaRequest(playbackData, position) ?: return false
        val result = castWrapper?.load(mediaRequest)?.apply {
            setResultCallback { status ->
                if (status.isSuccess) {
                    Timber.d("Sent cast request successfully")
                    closePlayer()
                } else {
                    val str = CastUtils.getLogString(status.statusCode)
                    val msg = "Sending cast request failed code=${status.statusCode} statusMsg=${status.statusMessage} logMsg=$str"
                    errorLiveData.postValue(AppException(AppException.Type.CAST_FAILED, msg))
                }
            }
        }
        return result != null
    }

    private fun getCastMediaRequest(
        playbackData: OttPlaybackData,
        position: Long?,
    ): MediaLoadRequestData? {
        val item = playbackData.playbackData.item as? MediaDescriptionItem ?: return null
        // Copies the video-session settings into the cast module's own VideoSession type so the
        // receiver can keep the session alive.
        val videoSession = playbackData.playerConfig.videoSession.let {
            pl.draribex.foapp.chromecast.VideoSession(it.id, it.prolongUrl, it.prolongInterval, it.errorInterruptTime)
        }
        // Prefers the AVC DASH URL and falls back to HEVC when the AVC URL is blank.
        val dash = playbackData.playList.let { it.dashAvcUrl.ifBlank { null } ?: it.dashHevcUrl }
        // Only ClearKey and Widevine have receiver names; any other scheme sends null.
        val drmScheme = playbackData.playList.drm.scheme.let {
            when (it) {
                DrmScheme.ClearKey -> "clearkey"
                DrmScheme.Widevine -> "widevine"
                else -> null
            }
        }
        // The subtitle line is filled in only for episodes flagged to show their number; otherwise
        // it is an empty string.
        val episode = (item as? Episode)?.takeIf { it.showEpisodeNumber }
        val subtitle = if (episode != null) {
            ResProvider.getString(R.string.episode_number, episode.episodeNumber) ?: ""
        } else ""

        return CastMediaLoadRequestBuilder()
            .setTitle(createProductTitle(item as PlaybackableItem))
            .setSubtitle(subtitle)
            .setStreamDashUrl(dash)
            .setPlaceholderUrl(item.bigBgImageUri)
            .setIsLiveStream(playbackData.playbackData.videoType == VideoType.LIVE)
            .setDomainLanguage(getDomainLanguageUseCase())
            .setProductId(item.id)
            .setProductType(item.type.name)
            .setDrmUrl(playbackData.playList.drm.url)
            .setVideoSession(videoSession)
            .setDrmScheme(drmScheme)
            .build(position ?: playbackData.mediaStartOffsetMs ?: 0L)
    }

    private fun prepareMediaSource(url: String, drm: Drm, position: Long?) {
        // Undefined is logged as an error and, like None, maps to a null scheme.
        val appDrmScheme = drm.scheme.let {
            when (it) {
                DrmScheme.Undefined -> {
                    Timber.e(IllegalStateException("undefined state: DrmScheme.Undefined"))
                    null
                }
                DrmScheme.None -> null
                DrmScheme.Widevine -> DataSourceDescription.DrmScheme.WIDEVINE
                DrmScheme.ClearKey -> DataSourceDescription.DrmScheme.CLEARKEY
            }
        }
        val dataSourceConfig = dataSourceDescription(
            OttPlaybackViewModelPrepareMediaSourceDataSourceDescriptionClosure(url, this, drm, appDrmScheme)
        )

        // Replaces the player's current source and starts at position when it is given.
        ixdaDorPlayer.setDataSource(dataSourceConfig, position)
    }

    private fun playItem(data: PlaybackData) {
        // With auto-play off (set by pausePlayer), nothing is started here.
        if (isAutoPlayEnabled) {
            if (data.item.hasSplashScreen()) {
                // When the item has a splash screen, only the board is shown; this path does not
                // call play or end the start-up timers.
                showSplashBeforePlay()
            } else {
                ixdaDorPlayer.play()
                // Both start-up performance timers are ended as playback begins.
                endPerformanceTimerUseCase(
                    AnalyticsReportTypes.START_CONTINUE_WATCHING,
                    PerformanceAnalyticsEventType.CONTINUE_WATCH_PLAYER_START_UP
                )
                endPerformanceTimerUseCase(
                    AnalyticsReportTypes.PLAY_BUTTON_PRESSED,
                    PerformanceAnalyticsEventType.PLAYER_START_UP
                )
            }
        }
    }

    fun PlaybackableItem?.hasSplashScreen(): Boolean {
        val splashScreen = this?.splashScreen
        // A null item, a null splash screen or NONE all count as having no splash screen.
        return splashScreen != null && splashScreen != PlaybackableItem.SplashScreen.NONE
    }

    private fun showSplashBeforePlay() {
        togglePrePlaybackBoardVisibility.postValue(true)
        // The timer runs on the main thread and is disposed with the view model, so the board is
        // hidden after 2000 ms unless the view model is cleared first.
        Completable.timer(IVI_BOARD_SHOWING_TIME_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                togglePrePlaybackBoardVisibility.postValue(false)
            }, {
                OttPlaybackViewModelShowSplashBeforePlayClosure2.invoke(it)
            })
            .addTo(disposables)
    }

    private fun setupPlayerAnalytics(data: OttPlaybackData) {
        // Releases the previous item's analytics before attaching new ones to the same player, so
        // two trackers never report together.
        playerAnalyticDelegate?.releasePlayerAnalytics()
        playerAnalyticDelegate = PlayerAnalyticDelegateImpl(ixdaDorPlayer, data).apply {
            setupPlayerAnalytics()
            reportWatchEvent()
        }
        // Observers can now reach the NPAW delegate through getNpawDelegate.
        onAnalyticsReadyEvent.postEvent()
    }

    fun getNpawDelegate(): NpawVideoDelegate? {
        return playerAnalyticDelegate?.npawVideoDelegate
    }

    private fun closePlayer() {
        closePlayerEvent.postEvent()
    }

    /**
     * Episodes try the next episode and catch-up programmes try the next programme; anything else,
     * including null data, closes the player.
     */
    private fun onPlaybackEnded(data: PlaybackData?) {
        val item = data?.item
        when {
            item is Episode -> onEpisodeEnded(item)
            item is Programme && data.isCatchup -> onCatchupEnded(item)
            else -> closePlayer()
        }
    }

    private fun onEpisodeEnded(episode: Episode) {
        // The next episode is played by its id; when there is none, the player closes.
        episode.nextEpisode
            ?.let {
                playEpisodeEvent.postValue(it.id)
            } ?: closePlayer()
    }

    private fun onCatchupEnded(programme: Programme) {
        // When advancing is not allowed, a non-event programme closes the player, while an event
        // programme is left as it is with nothing further started.
        when {
            isPlayingNextProgramAllowed -> loadNextProgramme(programme, OttPlaybackViewModelOnCatchupEndedClosure(this))
            !programme.isEventProgramme -> closePlayer()
        }
    }

    fun onLiveProgrammeEnded() {
        Timber.i("onLiveProgrammeEnded")
        // Does nothing unless the current item is a Programme.
        val programme = playbackData?.item as? Programme ?: return
        loadNextProgramme(programme, OttPlaybackViewModelOnLiveProgrammeEndedClosure(this))
    }

    internal fun onLiveProgrammeChange(programme: Programme) {
        Timber.i("onLiveProgrammeChange newProgramme=${programme.title}")

        getNpawDelegate()?.reportLiveProgrammeChange(programme)
        playNextProgramme(programme, VideoType.LIVE)
    }

    private fun loadNextProgramme(programme: Programme, onLoaded: (Programme) -> Unit) {
        // The request runs on the io scheduler, and its callbacks run there as well. A result with
        // no next programme closes the player.
        getNextOttProgrammeUseCase(programme)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                result.getOrNull()?.let { onLoaded(it) } ?: closePlayer()
            }, {
                OttPlaybackViewModelLoadNextProgrammeClosure2.invoke(it)
            })
            .addTo(disposables)
    }

    internal fun playNextProgramme(programme: Programme, videoType: VideoType? = null) {
        // A programme that is not playable closes the player instead of starting.
        val programmeState = checkProgrammePlayableState(programme)
        if (programmeState is PlayableProgrammeState.Playable) {
            val type = videoType ?: programmeState.videoType
            // Live playback starts at the programme's start as epoch milliseconds; other types
            // pass -1.
            val startTimeMs = if (type == VideoType.LIVE) programme.since.toInstant().toEpochMilli() else -1L

            playbackVM.playItem(
                PlaybackData(
                    item = programme,
                    videoType = type,
                    startTimeMs = startTimeMs
                )
            )
        } else {
            closePlayer()
        }
    }

    internal fun onVideoSessionExpired(throwable: Throwable) {
        // Uses setValue, so this must be called on the main thread. The error is recorded before
        // the analytics report and the stop.
        errorLiveData.value = throwable
        reportError(AnalyticsErrorCode.VIDEO_SESSION_EXPIRED)
        ixdaDorPlayer.stop()
    }

    fun reportError(analyticsErrorCode: AnalyticsErrorCode) {
        playerAnalyticDelegate?.reportError(analyticsErrorCode)
    }

    internal fun setSubtitlesOutput(subtitlesLayout: SubtitlesLayout) {
        setSubtitlesSize(subtitlesLayout)
        ixdaDorPlayer.addSubtitleView(subtitlesLayout.subtitleView)
    }

    internal fun removeSubtitlesOutput(subtitlesLayout: SubtitlesLayout) {
        ixdaDorPlayer.removeSubtitleView(subtitlesLayout.subtitleView)
    }

    private fun setSubtitlesSize(subtitlesLayout: SubtitlesLayout) {
        // The stored size is a percentage of screen height: for example, 5 becomes 0.05.
        subtitlesLayout.setupSubtitlesSizeByScreenHeightFraction(
            getSubtitlesSize(ResUtils.isTablet()).toFloat() / 100
        )
    }

    fun setControls(controlsView: ControlsView) {
        // Must run before seekThumbDelegate is first used, because the delegate reads this
        // container only when it is created.
        thumbnailContainer = controlsView.getPreviewImageView()
        controlsView.setPlayer(ixdaDorPlayer)
        setControlsSeekPositionListener(controlsView)
    }

    private fun setControlsSeekPositionListener(controlsView: ControlsView) {
        controlsView.setOnSeekPositionListener(object : OnSeekPositionListener {
            override fun onStartSeeking() {
                seekThumbDelegate.startSeek()
            }

            override fun onMoveSeeking(positionMs: Long) {
                seekThumbDelegate.loadThumbForPos(positionMs)
            }

            override fun onStopSeeking() {
                seekThumbDelegate.stopSeek()
            }
        })
    }

    fun onTrackSettingsChanged(map: Track) {
        ixdaDorPlayer.setTrack(map)
        // The track is applied to the player first. Audio and text choices are then saved as
        // language preferences, and analytics reports them only after the save completes.
        when (map) {
            is Track.Video -> {
                playerAnalyticDelegate?.reportVideoSettingsChanged(map)
            }
            is Track.Audio -> {
                // A real audio track yields its language, or an empty string, for both the saved
                // and the reported value. The none track saves an empty string and reports null.
                val result = when (map) {
                    is ExoTrack.Audio -> {
                        val language = map.language ?: ""
                        Pair(language, language)
                    }
                    is NoneTrack.Audio -> Pair("", null)
                }
                val newLanguage = result.first
                val oldLanguage = result.second

                val onTrackSettingsChangedCompletable = setAudioLanguage(newLanguage).doOnComplete {
                    getNpawDelegate()?.reportAudioLanguage(oldLanguage)
                    playerAnalyticDelegate?.reportVideoSettingsChanged(map)
                }
                onTrackSettingsChangedCompletable.fireAndForget()
            }
            is Track.Text -> {
                // Same mapping as for audio: the subtitle language is both saved and reported,
                // while the none track saves an empty string and reports null.
                val result = when (map) {
                    is ExoTrack.Text -> {
                        val language = map.language ?: ""
                        Pair(language, language)
                    }
                    is NoneTrack.Text -> Pair("", null)
                }
                val newLanguage = result.first
                val oldLanguage = result.second

                val onTrackSettingsChangedCompletable = setSubtitlesLanguage(newLanguage).doOnComplete {
                    getNpawDelegate()?.reportSubtitleLanguage(oldLanguage)
                    playerAnalyticDelegate?.reportVideoSettingsChanged(map)
                }
                onTrackSettingsChangedCompletable.fireAndForget()
            }
            else -> Unit
        }
    }

    /**
     * Stops the player and ends the video session; onFatalError below ends only the session and
     * leaves the player as it is.
     */
    fun stopPlayback() {
        Timber.d("stopPlayback()")
        ixdaDorPlayer.stop()
        stopSession()
    }

    fun onFatalError() {
        Timber.d("onFatalError()")
        stopSession()
    }

    /**
     * Releases bookmarks and analytics before the player they observe, then the cast wrapper.
     */
    override fun onCleared() {
        bookmarkDelegate.releaseBookmarkController()
        playerAnalyticDelegate?.releasePlayerAnalytics()
        progressTracker?.destroy()
        ixdaDorPlayer.releasePlayer()
        castWrapper?.release()
        super.onCleared()
    }

    fun setSurfaceView(surface: SurfaceView) {
        ixdaDorPlayer.setSurfaceHolder(surface.holder)
    }

    /**
     * Releases the player and the cast wrapper without clearing the view model. The player field
     * is not recreated here.
     */
    fun onDetachedFromHost() {
        progressTracker?.destroy()
        castWrapper?.release()
        ixdaDorPlayer.releasePlayer()
    }

    fun unsetViews() {
        thumbnailContainer = null
    }

    fun refreshHttpSessionAndResumePlayer() {
        forceHttpSessionPingUseCase()
            .doOnSuccess { isHttpRestored ->
                if (isHttpRestored) {
                    Timber.d("HttpSession refreshed successfully, or not required, prepare media source and resume player!")

                    prepareMediaSource(
                        resumePlaybackConfig.resumeMediaSource,
                        resumePlaybackConfig.resumeDrm,
                        resumePlaybackConfig.resumeMediaOffsetPosition
                    )
                }
                resumePlayer()
            }
            .subscribe({
                OttPlaybackViewModelRefreshHttpSessionAndResumePlayerClosure2.invoke(it)
            }, {
                Timber.e(it)
                errorLiveData.postValue(it)
            }).addTo(disposables)
    }

    private fun resumePlayer() {
        Timber.d("resumePlayer()")

        // Returns at once if a session is running or starting, or if nothing is loaded. The flag
        // is set before any asynchronous work so that repeated calls do nothing.
        if (isVideoSessionActiveOrDuringInitialization) return
        val data = playbackData ?: return
        isVideoSessionActiveOrDuringInitialization = true

        // Trailers skip the config refresh and only restart playback when it is not already
        // playing.
        if (data.videoType == VideoType.TRAILER) {
            ixdaDorPlayer.internalExoPlayer
            if (ixdaDorPlayer.playbackState != RedGalaxyPlayer.State.PLAYING) {
                ixdaDorPlayer.play()
            }
            return
        }
        val cancelable = AtomicReference<Disposable?>()
        val onConfigSubscribed = OttPlaybackViewModelResumePlayerClosure2(cancelable)
        getPlayerConfig(data.item, data.mediaSourceType, data.videoType)
            .doOnSubscribe { onConfigSubscribed(it) }
            .doOnDispose {
                cancelable.get()?.dispose()
                isVideoSessionActiveOrDuringInitialization = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { playerConfig ->
                    if (playerConfig != PlayerConfig.EMPTY) {
                        ottPlaybackData = ottPlaybackData?.copy(playerConfig = playerConfig)

                        VideoSessionKeeper.startKeepAlive(
                            playerConfig.videoSession,
                            OttPlaybackViewModelResumePlayerClosure4x1(this)
                        )

                        playerAnalyticDelegate?.updatePlayerConfig(playerConfig)

                        ixdaDorPlayer.internalExoPlayer
                        if (isAutoPlayEnabled && ixdaDorPlayer.playbackState != RedGalaxyPlayer.State.PLAYING) {
                            ixdaDorPlayer.play()
                        }
                    }
                },
                {
                    // A failed config request clears the flag so a later resume can try again. The
                    // error is set with setValue, which is safe because the result is observed on
                    // the main thread.
                    isVideoSessionActiveOrDuringInitialization = false
                    Timber.e(it)
                    errorLiveData.value = it
                }
            ).addTo(disposables)
    }

    fun playPlayer() {
        if (ixdaDorPlayer.playbackState != RedGalaxyPlayer.State.PLAYING) {
            ixdaDorPlayer.play()
        }
    }

    /**
     * Starts playback unconditionally and ends the same two start-up timers that playItem ends.
     */
    fun playAndFinishPerformance() {
        ixdaDorPlayer.play()

        endPerformanceTimerUseCase(
            AnalyticsReportTypes.START_CONTINUE_WATCHING,
            PerformanceAnalyticsEventType.CONTINUE_WATCH_PLAYER_START_UP
        )
        endPerformanceTimerUseCase(
            AnalyticsReportTypes.PLAY_BUTTON_PRESSED,
            PerformanceAnalyticsEventType.PLAYER_START_UP
        )
    }

    fun pausePlayer() {
        Timber.d("pausePlayer()")

        // Remembers whether content was playing at the moment of pause, so resumePlayer and
        // playItem restart only content that was running.
        isAutoPlayEnabled = ixdaDorPlayer.playbackState == RedGalaxyPlayer.State.PLAYING
        // The position must be read before stop, while the player still reports it.
        updateResumePlaybackConfig()

        ixdaDorPlayer.pause()
        ixdaDorPlayer.stop()
        stopSession()
    }

    private fun updateResumePlaybackConfig() {
        // A null position is stored as 0.
        resumePlaybackConfig = resumePlaybackConfig.copy(
            resumeMediaOffsetPosition = (ixdaDorPlayer.currentPosition ?: 0L)
        )
    }

    /**
     * Clearing the flag here is what allows the next resumePlayer call to start a session again.
     */
    private fun stopSession() {
        Timber.v("stopSession()")
        isVideoSessionActiveOrDuringInitialization = false
        VideoSessionKeeper.stop()
    }

    /**
     * Programmes get a title combined with their broadcast period; every other item uses its plain
     * title.
     */
    fun createProductTitle(item: PlaybackableItem) = when (item) {
        is Programme -> UiDataFormatter.createMetaData(
            ResProvider.get(),
            UiRawData.Text(item.title),
            UiRawData.Period(item.since, item.till)
        )
        else -> item.title
    }

    /**
     * Falls back to 15 000 ms when API info or its platform settings are missing.
     */
    fun getLiveDelay() = playbackVM.apiInfoUseCase.invoke()?.platformSettings?.liveDelay ?: 15_000L

    /**
     * Falls back to 33 000 ms when no value is configured.
     */
    internal fun getAneviaLiveDelay() = playbackVM.apiInfoUseCase.invoke()?.platformSettings?.liveDelayAnevia ?: 33_000L

    /**
     * Unlike refreshHttpSessionAndResumePlayer, this resumes without pinging the HTTP session or
     * preparing the source again.
     */
    fun tryResumePlaybackWhenOffline() {
        resumePlayer()
    }
}
