/*
 * Converts player analytics callbacks into tracking events for one session and sends each one
 * through IxdaDorTracking.addEvent, keyed by the session id. Playback-state and play-when-ready
 * changes become buffering, playing, paused, stopped and completed events, video format changes
 * update the kept bitrate, and track changes are diffed against the previous selection to report
 * subtitle changes. Each event carries whole seconds since this listener was created and the media
 * position in seconds. lastEvent, which each addEvent sets, suppresses repeated buffering events
 * and decides the final event on release or finalization.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import androidx.annotation.RestrictTo
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData
import com.ixdador.player.util.Logger
import com.ixdador.player.util.TimelineUtils
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TrackingSessionExoListener(
    sessionConfig: TrackingSessionConfig,
    private val exoPlayer: Player?,
    private val playerReleaseCallback: () -> Unit,
) : AnalyticsListener {

    private val sessionId: String = sessionConfig.sessionId
    /**
     * Last event sent; suppresses repeated BUFFERING and decides whether release or finalize must
     * add a closing event.
     */
    private var lastEvent: TrackingEventData? = null
    /**
     * Video bitrate in kbps from the latest video downstream format; null until one arrives, and
     * it serves as the default event reason.
     */
    private var currentBitrate: Int? = null
    /**
     * True after READY with playWhenReady set, so that READY without playWhenReady emits PAUSED
     * only once playback has started.
     */
    private var wasPlaybackStarted = false
    /**
     * Tracks seen in the previous onTracksChanged call; an empty list makes the next call behave
     * like the first one.
     */
    private var chosenFormats: MutableList<ChosenFormats> = mutableListOf()
    private var sessionStartTime = System.currentTimeMillis()

    fun addErrorEvent(ixdaDorPlayerErrorCode: Int, errorReason: String? = ""){
        // Falls back to offset 0 when there is no player; integer division truncates, so 2500 ms
        // gives 2.
        val mediaOffsetSec = exoPlayer?.let { player ->
            TimelineUtils.getMediaOffsetMs(player.currentTimeline, player.currentPosition) / 1000
        } ?: 0L
        // Code and cause are joined with no separator, so 1002 and "x" give "1002x"; the default
        // empty cause leaves just the code.
        val reason = "$ixdaDorPlayerErrorCode$errorReason"
        val data = TrackingEventData(
            TrackingEventType.ERROR,
            getSessionOffset(),
            mediaOffsetSec,
            reason
        )
        addEvent(data)
    }

    private fun addEvent(event: TrackingEventData) {
        IxdaDorTracking.addEvent(event, sessionId)
        lastEvent = event
    }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        val eventTime: AnalyticsListener.EventTime
        val playWhenReady: Boolean

        // When a batch holds both changes, the playback-state event time is used; batches with
        // neither change are ignored.
        when {
            events.contains(AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED) -> {
                eventTime = events.getEventTime(AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED)
                playWhenReady = player.playWhenReady
            }
            events.contains(AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED) -> {
                eventTime = events.getEventTime(AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED)
                playWhenReady = player.playWhenReady
            }
            else -> {
                return
            }
        }

        onPlaybackOrPlayWhenReadyStateChanged(
            eventTime,
            player.playbackState,
            playWhenReady,
        )
    }

    private fun onPlaybackOrPlayWhenReadyStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackState: Int,
        playWhenReady: Boolean,
    ) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Consecutive buffering states produce a single BUFFERING event.
                if (lastEvent?.eventType != TrackingEventType.BUFFERING) {
                    addEvent(TrackingEventType.BUFFERING, eventTime)
                }
            }

            Player.STATE_READY -> {
                if (playWhenReady) {
                    addEvent(TrackingEventType.PLAYING, eventTime)
                } else if (wasPlaybackStarted) {
                    addEvent(TrackingEventType.PAUSED, eventTime)
                }
                wasPlaybackStarted = playWhenReady
            }

            Player.STATE_IDLE -> {
                // IDLE before any event has been sent, as in the initial state, produces no
                // STOPPED.
                if (lastEvent != null) {
                    addEvent(TrackingEventType.STOPPED, eventTime)
                }
            }

            Player.STATE_ENDED -> {
                addEvent(TrackingEventType.COMPLETED, eventTime)
            }
        }
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
            // Bits per second become kbps, so 2500000 becomes 2500; a missing format yields 0.
            currentBitrate = (mediaLoadData.trackFormat?.bitrate ?: 0) / 1000
            addEvent(TrackingEventType.VIDEO_TRACK_CHANGED, eventTime)
        }
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        addEvent(TrackingEventType.SEEKING, eventTime)
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        addEvent(TrackingEventType.AUDIO_TRACK_CHANGED, eventTime, format.language ?: "")
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // Release adds STOPPED unless the session already ended with a terminal event, and then
        // notifies the owner through the callback.
        when (lastEvent?.eventType) {
            TrackingEventType.COMPLETED, TrackingEventType.STOPPED, TrackingEventType.CLOSED -> { }
            else -> {
                addEvent(TrackingEventType.STOPPED, eventTime)
            }
        }
        playerReleaseCallback.invoke()
    }

    override fun onTracksChanged(
        eventTime: AnalyticsListener.EventTime,
        tracks: Tracks,
    ) {
        // The first call records every track and reports each text track, so the initial subtitle
        // state is sent once.
        if (chosenFormats.isEmpty()) {
            chosenFormats = tracks.getTrackFormats()
            // Without any subtitle track, a disabled placeholder subtitle entry is reported
            val mockFormat = Format.Builder().apply {
                setSampleMimeType(MimeTypes.TEXT_VTT)
                setLanguage("")
            }.build()
            if (!chosenFormats.map { it.format.sampleMimeType }
                    .contains(mockFormat.sampleMimeType)) {
                chosenFormats.add(ChosenFormats(mockFormat, false, ""))
            }
            trackFormatChanges(chosenFormats, eventTime)
        } else {
            val newTrackFormats = tracks.getTrackFormats()
            // Later calls compare entries by data class equality over format, enabled flag and
            // language: new or changed entries are reported, and vanished entries are reported as
            // disabled only when there are no new ones.
            val listOfProcessedTracks = newTrackFormats.filter { newTrack ->
                newTrack !in chosenFormats
            }.toMutableList()
            val listToBeDeactivated = chosenFormats.filter { previewTrack ->
                previewTrack !in newTrackFormats
            }.map { deactivatedTrack ->
                deactivatedTrack.apply {
                    isEnabled = false
                }
            }
            trackFormatChanges(
                listOfProcessedTracks.ifEmpty { listToBeDeactivated },
                eventTime
            )
            // The placeholder subtitle entry is not carried forward; if the player reports no
            // tracks, the next call is treated as the first again.
            chosenFormats = newTrackFormats
        }
    }

    private fun trackFormatChanges(
        trackFormats: List<ChosenFormats>,
        eventTime: AnalyticsListener.EventTime,
    ) {
        // Only text tracks produce events, and a disabled entry reports DISABLED_TRACK_VALUE
        // instead of its language.
        trackFormats.map {
            if (MimeTypes.getTrackType(it.format.sampleMimeType) == C.TRACK_TYPE_TEXT) {
                addEvent(
                    type = TrackingEventType.SUBTITLE_TRACK_CHANGED,
                    eventTime = eventTime,
                    reason =
                    if (it.isEnabled) {
                        it.language ?: ""
                    } else {
                        DISABLED_TRACK_VALUE
                    },
                )
            }
        }
    }

    /**
     * Produces one entry per track in the group, with its selection state and language.
     */
    private fun Tracks.Group.getTrackFormats(): List<ChosenFormats> {
        val trackFormats = mutableListOf<ChosenFormats>()
        for (i in 0 until this.length) {
            this.getTrackFormat(i).let { format ->
                trackFormats.add(ChosenFormats(format, isTrackSelected(i), format.language))
            }
        }
        return trackFormats
    }

    /**
     * Concatenates the entries of all groups in group order.
     */
    private fun Tracks.getTrackFormats(): MutableList<ChosenFormats> {
        val trackFormats = mutableListOf<ChosenFormats>()
        for (i in 0 until this.groups.size) {
            (this.groups.get(i)).getTrackFormats()
                .let { listOfFormats ->
                    trackFormats.addAll(listOfFormats)
                }
        }
        return trackFormats
    }

    private fun addEvent(
        type: TrackingEventType,
        eventTime: AnalyticsListener.EventTime,
        reason: String? = "",
        bitrate: Int? = currentBitrate ?: 0,
    ) {
        Logger.d(TAG, "Add tracking event: ${type.name}")
        val mediaOffsetSec = eventTime.getMediaOffsetSec()
        // Falls back to the bitrate when no reason is given, or to "" for a zero bitrate
        val finalReason = reason
            ?.takeIf { it.isNotEmpty() }
            ?: if (bitrate != 0 && reason.isNullOrEmpty()) bitrate.toString() else ""
        // For example, an empty reason with bitrate 2500 yields reason "2500", while the language
        // "en" stays "en".
        val data = TrackingEventData(
            type,
            getSessionOffset(),
            mediaOffsetSec,
            finalReason,
        )
        Logger.d(TAG, "Add tracking event: ${type.name} mediaOffsetSec: $mediaOffsetSec")
        addEvent(data)
    }

    private fun AnalyticsListener.EventTime.getMediaOffsetSec(): Long {
        // Milliseconds are truncated to whole seconds.
        return TimelineUtils.getMediaOffsetMs(this) / 1000
    }

    private fun getSessionOffset(): Int {
        // Whole seconds since construction, so 61999 ms gives 61.
        return ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()
    }

    /**
     * Equality over all three properties drives the diff in onTracksChanged; isEnabled is mutable
     * so that vanished entries can be marked disabled.
     */
    private data class ChosenFormats(val format: Format, var isEnabled: Boolean, var language: String?)

    /**
     * Runs when the garbage collector finalizes the listener: unless the last event was STOPPED,
     * it sends CLOSED with the last media offset and the current bitrate as reason, which is the
     * text "null" if no video format was ever seen.
     */
    protected fun finalize() {
        val isCorrectFinishEvent = lastEvent?.eventType == TrackingEventType.STOPPED
        if (!isCorrectFinishEvent) {
            val data = TrackingEventData(
                TrackingEventType.CLOSED,
                getSessionOffset(),
                lastEvent?.mediaOffsetSec ?: 0,
                currentBitrate.toString(),
            )
            addEvent(data)
        }
    }


    internal companion object {
        /**
         * Reason sent for a subtitle track that is disabled.
         */
        internal const val DISABLED_TRACK_VALUE = "-1"
        private const val TAG = "TrackingSessionExoListener"
    }
}
