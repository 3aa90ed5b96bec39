/*
 * Turns media3 analytics callbacks and playback errors for one PlaybackableItem into analytics
 * events, each sent fire-and-forget through AddPlayerEventUseCase. All events except errors share
 * one mutable VideoMetaData, whose pause, stop and buffering times are overwritten as callbacks
 * arrive. A buffering period is opened by onPlaybackStateChanged and resolved by
 * onPlayerStateChanged when the player is ready, or dropped by other states. Format changes write
 * bitrate and resolution into the shared videoTechnicalParameters, so later events carry the
 * latest values.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.BufferingVideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.getRoundedSeconds
import pl.draribex.foapp.view.mobile.gui.util.AnalyticUtils
import timber.log.Timber

class PlayerEventAnalyticsBroadcaster(
    private val product: PlaybackableItem,
    private val videoTechnicalParameters: VideoTechnicalParameters,
) : AnalyticsListener, OnPlaybackErrorListener, KoinComponent {

    /**
     * Both use cases are resolved lazily through Koin on first access.
     */
    private val playerEventUseCase: AddPlayerEventUseCase by inject()
    private val getMinBufferingTimeUseCase: GetMinBufferingTimeUseCase by inject()
    private val videoMetaData = VideoMetaData(product)
    /**
     * Non-null only between entering STATE_BUFFERING and the next state that sends or drops it.
     */
    private var pendingBufferingEvent: BufferingVideoMetaData? = null
    /**
     * Holds the playWhenReady value from the last READY callback. Two READY callbacks with
     * playWhenReady true send START_PLAYING once, while a pause in between resets it.
     */
    private var wasPlaybackStarted = false


    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {

        Timber.d("onPlayerStateChanged playWhenReady=$playWhenReady state=$playbackState productId:${product.id}")
        val timeEvent = getTimeEvent(eventTime, product)
        if (playbackState == Player.STATE_READY) {
            // Runs before the play/pause branch, so any buffering event is sent ahead of
            // START_PLAYING or PAUSE_PLAYING.
            sendBufferingEventIfRequired()
            if (playWhenReady) {
                if (!wasPlaybackStarted) {
                    playerEventUseCase(
                        EventType.START_PLAYING,
                        videoMetaData,
                        videoTechnicalParameters
                    ).fireAndForget()
                }
            } else {
                videoMetaData.timeOfPause = timeEvent
                playerEventUseCase(
                    EventType.PAUSE_PLAYING,
                    videoMetaData,
                    videoTechnicalParameters
                ).fireAndForget()
            }
            // This is set after both branches, so a pause followed by play sends START_PLAYING
            // again.
            wasPlaybackStarted = playWhenReady
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {

        val timeEvent = getTimeEvent(eventTime, product)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Its bufferingStartTime is later subtracted from System.nanoTime(), so it must be
                // a nanoTime reading.
                videoMetaData.timeOfBuffering = timeEvent
                pendingBufferingEvent = BufferingVideoMetaData(videoMetaData)
            }
            // Idle and ended both count as a stop, and any open buffering period is discarded
            // unsent.
            Player.STATE_IDLE, Player.STATE_ENDED -> {
                clearPendingBufferingEvent()
                videoMetaData.timeOfStop = timeEvent
                playerEventUseCase(
                    EventType.STOP_PLAYING,
                    videoMetaData,
                    videoTechnicalParameters
                ).fireAndForget()
            }
            else -> {
                clearPendingBufferingEvent()
                return
            }
        }
    }

    /**
     * Returns seconds by integer division. For Live items it uses the window start plus the
     * position, for example 10_000_000 + 5_500 ms gives 10005. For other items it uses the event
     * position, for example 65_432 ms gives 65.
     */
    private fun getTimeEvent(eventTime: AnalyticsListener.EventTime, item: PlaybackableItem): Long {
        return (if (item is Live) {
            val window = Timeline.Window()
            // An empty timeline has no first window (index -1), so the live case falls back to the
            // event position.
            if (eventTime.timeline.getFirstWindowIndex(false) == -1) {
                eventTime.eventPlaybackPositionMs
            } else {
                eventTime.timeline.getWindow(
                    eventTime.timeline.getFirstWindowIndex(false),
                    window
                )
                window.presentationStartTimeMs + eventTime.currentPlaybackPositionMs
            }
        } else {
            eventTime.eventPlaybackPositionMs
        }) / 1000
    }

    /**
     * This method has no effect if the pending buffering event does not exist
     */
    private fun sendBufferingEventIfRequired() {
        pendingBufferingEvent?.let {
            // Measured in nanoseconds but compared in milliseconds. With a 2000 ms minimum, 2.3 s
            // is sent and 1.5 s is not, and it is cleared either way, so it is sent at most once.
            val bufferingEventDuration = Duration.of(
                System.nanoTime() - it.bufferingStartTime,
                ChronoUnit.NANOS
            )

            if (bufferingEventDuration.toMillis() >= getMinBufferingTimeUseCase()) {
                it.videoMetaData.bufferingDuration = bufferingEventDuration.getRoundedSeconds()
                playerEventUseCase(
                    EventType.BUFFERING_WHILE_PLAYING, it.videoMetaData, videoTechnicalParameters
                ).fireAndForget()
            }

            clearPendingBufferingEvent()
        }
    }

    private fun clearPendingBufferingEvent() {
        pendingBufferingEvent = null
    }

    override fun onPlaybackError(errorInfo: PlaybackError) {
        // Only fatal errors are reported. A fresh VideoMetaData keeps the error fields out of the
        // shared instance used by later events.
        if (!errorInfo.wasNonfatal) {
            val videoMetaData = VideoMetaData(product)
            val errorType = errorInfo.errorCode
            // A code named X with number 12 is sent as "X (12)".
            videoMetaData.errorCode = "${errorType.name} (${errorType.number})"
            videoMetaData.timeOfError = errorInfo.mediaOffsetMs.div(1000)
            playerEventUseCase(
                EventType.ERROR_WHILE_PLAYING, videoMetaData, videoTechnicalParameters
            ).fireAndForget()
        }
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        loadData: MediaLoadData
    ) {
        // Load events without a track format change nothing.
        val trackFormat = loadData.trackFormat ?: return

        trackFormat.containerMimeType?.let {
            // Only container MIME types containing "video", such as "video/mp4", update the
            // parameters.
            if (it.contains(MimeTypes.BASE_TYPE_VIDEO)) {
                videoTechnicalParameters.videoBitRate = trackFormat.bitrate
                videoTechnicalParameters.videoResolution = AnalyticUtils.getResolutionString(
                    trackFormat.width,
                    trackFormat.height
                )
            }
        }
    }
}
