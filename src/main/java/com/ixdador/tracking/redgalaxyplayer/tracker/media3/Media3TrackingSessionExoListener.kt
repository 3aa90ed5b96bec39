/*
 * Turns Media3 analytics callbacks into tracking events for one session, each sent to
 * IxdaDorTracking under the session id. Player state changes, seeks, video format changes and
 * audio format changes become events. Track changes are compared against a stored list of
 * ChosenFormats to report subtitle selections. Every event carries whole seconds since
 * sessionStartTime plus the media position. lastEvent holds the most recent event, which
 * suppresses repeated BUFFERING or SEEKING events and lets finalize skip CLOSED after STOPPED.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker.media3

import androidx.annotation.RestrictTo
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import com.ixdador.player.util.Logger
import com.ixdador.player.util.TimelineUtils
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class Media3TrackingSessionExoListener(
    sessionConfig: TrackingSessionConfig,
    private val exoPlayer: Player?,
    private val playerReleaseCallback: () -> Unit,
) : AnalyticsListener, AudioRendererEventListener {

    private val sessionId = sessionConfig.sessionId
    /**
     * Set when the listener is built; sessionOffset measures every event from it.
     */
    internal var sessionStartTime = System.currentTimeMillis()

    /**
     * True only while the last READY state had playWhenReady set, so the first paused READY before
     * any playback is not reported as PAUSED.
     */
    private var wasPlaybackStarted = false
    private var lastEvent: TrackingEventData? = null

    /**
     * Video bitrate in kbps from the last video downstream format; null until one arrives.
     */
    private var currentBitrate: Int? = null
    /**
     * Formats seen at the last onTracksChanged; while empty, the first track list has not been
     * handled yet.
     */
    private var chosenFormats: MutableList<ChosenFormats> = mutableListOf()

    fun addErrorEvent(errorCode: Int) {
        val exoPlayer = exoPlayer
        val mediaOffset =
            if (exoPlayer != null) {
                // This path has no EventTime, so the position comes from the player's current
                // timeline and position; without a player the media offset is 0.
                TimelineUtils.getMediaOffsetMs(exoPlayer.currentTimeline, exoPlayer.currentPosition) / 1000L
            } else {
                0L
            }
        addEvent(
            TrackingEventData(
                eventType = TrackingEventType.ERROR,
                sessionOffsetSec = sessionOffset,
                mediaOffsetSec = mediaOffset,
                value = errorCode.toString(),
            ),
        )
    }

    /**
     * Every event goes through here, errors and CLOSED included, so lastEvent always holds the
     * last event sent.
     */
    private fun addEvent(eventData: TrackingEventData) {
        IxdaDorTracking.addEvent(
            event = eventData,
            sessionId = sessionId,
        )
        lastEvent = eventData
    }

    fun finalize() {
        // Sends CLOSED unless the last event was STOPPED, reusing the last event's media offset,
        // or 0 if there was none, and the bitrate as its value.
        if (lastEvent?.eventType != TrackingEventType.STOPPED) {
            addEvent(
                TrackingEventData(
                    TrackingEventType.CLOSED,
                    sessionOffset,
                    lastEvent?.mediaOffsetSec ?: 0,
                    currentBitrate.toString(),
                ),
            )
        }
    }

    /**
     * Flattens every track of every group into ChosenFormats, keeping group order and marking
     * which tracks are selected.
     */
    private fun getTrackFormats(tracks: Tracks): MutableList<ChosenFormats> {
        val list = ArrayList<ChosenFormats>()
        tracks.groups.forEach { group ->
            val trackGroupLength = group.length
            for (index in 0 until trackGroupLength) {
                val format = group.getTrackFormat(index)
                list.add(
                    ChosenFormats(
                        format,
                        group.isTrackSelected(index),
                        format.language,
                    ),
                )
            }
        }
        return list
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
        if (mediaLoadData.trackType != C.TRACK_TYPE_VIDEO) return
        // Integer division turns bps into kbps, e.g. 2,500,000 becomes 2500; a missing format
        // gives 0.
        currentBitrate = (mediaLoadData.trackFormat?.bitrate ?: 0) / 1000
        addEvent(TrackingEventType.VIDEO_TRACK_CHANGED, eventTime)
    }

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                // STOPPED is sent only after some earlier event, so an IDLE state before anything
                // was recorded produces no event.
                if (lastEvent != null) {
                    addEvent(TrackingEventType.STOPPED, eventTime)
                }
            }

            Player.STATE_BUFFERING -> {
                // Repeated BUFFERING states produce one event until another event is recorded.
                if (lastEvent?.eventType != TrackingEventType.BUFFERING) {
                    addEvent(TrackingEventType.BUFFERING, eventTime)
                }
            }

            Player.STATE_READY -> {
                // Each READY with playWhenReady gives PLAYING. READY while paused gives PAUSED
                // only after playback had started: PLAYING followed by a pause gives PAUSED, but
                // loading while paused gives nothing.
                if (playWhenReady) {
                    addEvent(TrackingEventType.PLAYING, eventTime)
                } else {
                    if (wasPlaybackStarted) {
                        addEvent(TrackingEventType.PAUSED, eventTime)
                    }
                }
                wasPlaybackStarted = playWhenReady
            }

            Player.STATE_ENDED -> {
                addEvent(TrackingEventType.COMPLETED, eventTime)
            }
        }
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        // Consecutive seek starts yield one SEEKING event until another event is recorded.
        if (lastEvent?.eventType != TrackingEventType.SEEKING) {
            addEvent(TrackingEventType.SEEKING, eventTime)
        }
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // The value is the audio language, or the bitrate when the format has no language.
        addEvent(TrackingEventType.AUDIO_TRACK_CHANGED, eventTime, format.language.orEmpty())
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        // On the first call the full list is stored and every track in it is reported once.
        if (chosenFormats.isEmpty()) {
            val newChosenFormats = getTrackFormats(tracks)
            chosenFormats = newChosenFormats
            // A text/vtt format with an empty language, used to find subtitle tracks by MIME type
            // and as the placeholder itself.
            val quality = Format.Builder().apply { setSampleMimeType("text/vtt") }
            quality.setLanguage("")
            val format = quality.build()
            val list =
                arrayListOf<ChosenFormats>().apply {
                    chosenFormats.forEach {
                        if (it.format.sampleMimeType == format.sampleMimeType) {
                            add(it)
                        }
                    }
                }
            // Without any subtitle track, a disabled placeholder is reported so subtitles show as off.
            if (list.isEmpty()) {
                chosenFormats.add(
                    ChosenFormats(
                        format = format,
                        isEnabled = false,
                        language = "",
                    ),
                )
            }
            trackFormatChanges(chosenFormats, eventTime)
        } else {
            val newChosenFormats = getTrackFormats(tracks)
            // Equality is by the data class fields, so a format whose selection flag changed counts
            // as both removed and added.
            var listOfNewElements = chosenFormats.filterNot { it in newChosenFormats }
            val newListOfDisabledElements =
                newChosenFormats.filterNot { it in chosenFormats }.toMutableList()
            listOfNewElements.forEach {
                // Marked disabled so that trackFormatChanges reports DISABLED_TRACK_VALUE for
                // them.
                it.isEnabled = false
            }
            // Newly appeared formats are reported; if there are none, the dropped ones are reported as disabled.
            trackFormatChanges(
                if (newListOfDisabledElements.size <= 0) {
                    listOfNewElements
                } else {
                    newListOfDisabledElements
                },
                eventTime,
            )
            // Stored as the baseline for the next comparison.
            chosenFormats = newChosenFormats
        }
    }

    /**
     * Only formats whose MIME type maps to C.TRACK_TYPE_TEXT produce an event: an enabled one
     * sends its language, a disabled one sends DISABLED_TRACK_VALUE.
     */
    private fun trackFormatChanges(
        trackFormat: List<ChosenFormats>,
        eventTime: AnalyticsListener.EventTime,
    ) {
        trackFormat.map {
            MimeTypes.getTrackType(it.format.sampleMimeType).let { trackType ->
                if (trackType == C.TRACK_TYPE_TEXT) {
                    addEvent(
                        TrackingEventType.SUBTITLE_TRACK_CHANGED,
                        eventTime,
                        if (it.isEnabled) it.language.orEmpty() else DISABLED_TRACK_VALUE,
                    )
                }
            }
        }
    }

    private fun addEvent(
        eventType: TrackingEventType,
        eventTime: AnalyticsListener.EventTime,
        detail: String? = "",
        bitrate: Int? = currentBitrate ?: 0,
    ) {
        Logger.d(TAG, "Add tracking event: ${eventType.name}")
        // Uses the event's own time, cut to whole seconds, e.g. 12,900 ms gives 12.
        val mediaOffset: Long = TimelineUtils.getMediaOffsetMs(eventTime) / 1000L
        // The detail falls back to the bitrate when no detail is given and the bitrate is non-zero.
        val eventDetail =
            when {
                !detail.isNullOrEmpty() -> detail
                // For example, PLAYING with currentBitrate 2500 gets the value "2500"; with a null
                // or zero bitrate it gets an empty string.
                bitrate != 0 && detail.isNullOrEmpty() -> bitrate.toString()
                else -> ""
            }

        val data =
            TrackingEventData(
                eventType = eventType,
                sessionOffsetSec = sessionOffset,
                mediaOffsetSec = mediaOffset,
                value = eventDetail,
            )
        Logger.d(TAG, "Add tracking event: ${eventType.name} mediaOffsetSec: $mediaOffset")
        addEvent(data)
    }

    /**
     * Recomputed on every read, e.g. 65,400 ms elapsed gives 65.
     */
    private val sessionOffset: Int
        get() {
            return ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()
        }

    /**
     * Equality covers format, isEnabled and language, which the list comparison in onTracksChanged
     * relies on.
     */
    data class ChosenFormats(
        val format: Format,
        var isEnabled: Boolean,
        var language: String?,
    )

    companion object {
        private const val TAG = "Media3TrackingSessionExoListener"
        /**
         * Value sent for a subtitle track that is off.
         */
        const val DISABLED_TRACK_VALUE = "-1"
    }
}
