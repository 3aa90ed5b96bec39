/*
 * Turns Media3 player callbacks into updates on IxdaDorPlayer. It maps playback states to
 * Player.State and sends cues to every subtitle view. It also notifies play-when-ready and
 * discontinuity listeners and drives the DASH ads analytics tracker. On each timeline change it
 * rebuilds the ad cue points in seconds and may reset playback speed. The speed reset uses the
 * speed tracks cached by the tracks-changed listener that is registered in init.
 */
package com.ixdador.player.lib

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.ixdador.player.lib.tracks.tracktype.TrackInformation
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.media3.common.Player as MediaPlayer

class IxdaDorPlayerPlayerEventListenerClosure(
    private val ixdaDorPlayer: IxdaDorPlayer
) : androidx.media3.common.Player.Listener {

    /**
     * Stays null until the first tracks-changed callback, so no speed correction happens before
     * then.
     */
    private var speedTracks: List<TrackInformation.Speed>? = null

    /**
     * The integer resource is read as a number of seconds; it sets the width of the start and end
     * windows.
     */
    private val trackSpeedDelta =
        ixdaDorPlayer.context.resources.getInteger(R.integer.track_speed_delta).toDuration(DurationUnit.SECONDS)

    init {
        // Each callback replaces the cache with only the Speed entries of the new speed group.
        ixdaDorPlayer.addTracksChangedListener { tracks ->
            speedTracks = tracks.speedGroup.filterIsInstance<TrackInformation.Speed>()
        }
    }

    fun correctSpeedTrack(player: ExoPlayer) {
        // Media3 reports an unknown duration as a negative value, and then the end window cannot
        // be computed.
        if (player.duration < 0) {
            return
        }
        // With a delta of 5 s, a duration of 60 s, a position of 57 s and speed 1.5, the check is
        // 57 > 55 and 1.5 > 1, so speed is reset.
        if (shouldCorrectSpeedTrack(player)) {
            // If no cached track has a speed of exactly 1.0, nothing is changed.
            speedTracks?.firstOrNull { speedTracks -> speedTracks.speed == 1.0f }?.let { normalSpeed ->
                ixdaDorPlayer.setTrack(normalSpeed)
            }
        }
    }

    // Slowed playback near the start or sped-up playback near the end should return to normal speed
    fun shouldCorrectSpeedTrack(
        player: ExoPlayer,
        position: Duration = player.currentPosition.toDuration(DurationUnit.MILLISECONDS),
        duration: Duration = player.duration.toDuration(DurationUnit.MILLISECONDS),
        speedDelta: Duration = trackSpeedDelta
    ) = position < speedDelta && player.playbackParameters.speed < 1.0f ||
            position > (duration - speedDelta) && player.playbackParameters.speed > 1.0f

    override fun onCues(cueGroup: CueGroup) {
        ixdaDorPlayer.subtitleViews.forEach { subtitleView ->
            subtitleView.setCues(cueGroup.cues)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val player = ixdaDorPlayer.player!!
        // State is only derived here when the player is READY; the other states are set in
        // onPlaybackStateChanged.
        if (player.playbackState == androidx.media3.common.Player.STATE_READY) {
            val state = if (playWhenReady) {
                ixdaDorPlayer.onDashAdsAnalyticsEventsListener.forEach { listener ->
                    ixdaDorPlayer.dashAdsAnalyticsEventsTracker?.onResumePlayback(listener)
                }
                Player.State.PLAYING
            } else {
                ixdaDorPlayer.onDashAdsAnalyticsEventsListener.forEach { listener ->
                    ixdaDorPlayer.dashAdsAnalyticsEventsTracker?.onPausePlayback()
                }
                Player.State.PAUSED
            }
            ixdaDorPlayer.playbackState = state
        }

        // Listeners are told of every change, whether or not the playback state was updated above.
        ixdaDorPlayer.onPlayWhenReadyChangedListeners.forEach { listener ->
            listener.onPlayWhenReadyChanged(playWhenReady)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            androidx.media3.common.Player.STATE_BUFFERING -> {
                ixdaDorPlayer.playbackState = Player.State.BUFFERING
            }
            androidx.media3.common.Player.STATE_READY -> {
                val player = ixdaDorPlayer.player!!
                // Uses the same rule as onPlayWhenReadyChanged: READY becomes PLAYING when
                // play-when-ready is set, otherwise PAUSED.
                ixdaDorPlayer.playbackState = (
                    when {
                        player.playWhenReady -> {
                            Player.State.PLAYING
                        }
                        else -> {
                            Player.State.PAUSED
                        }
                    }
                )
            }
            androidx.media3.common.Player.STATE_ENDED -> {
                ixdaDorPlayer.playbackState = Player.State.ENDED
            }
            androidx.media3.common.Player.STATE_IDLE -> {
                ixdaDorPlayer.playbackState = Player.State.IDLE
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: MediaPlayer.PositionInfo,
        newPosition: MediaPlayer.PositionInfo,
        reason: Int,
    ) {
        // Only automatic transitions between items or periods make the tracker emit ad events.
        if (reason == MediaPlayer.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            ixdaDorPlayer.onDashAdsAnalyticsEventsListener.forEach { listener ->
                ixdaDorPlayer.dashAdsAnalyticsEventsTracker?.emitEvents(ixdaDorPlayer.player, listener)
            }
        }

        // Only the millisecond positions and the raw Media3 reason code are forwarded.
        ixdaDorPlayer.onPositionDiscontinuityListeners.forEach { listener ->
            listener.onPositionDiscontinuity(oldPosition.positionMs, newPosition.positionMs, reason)
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Getting a period needs a non-empty timeline and a set period index, so both cases return
        // early.
        if (timeline.isEmpty || ixdaDorPlayer.player?.currentPeriodIndex == C.INDEX_UNSET) {
            return
        }
        // Speed is rechecked against the start and end windows on each usable timeline change.
        ixdaDorPlayer.player?.let { player ->
            correctSpeedTrack(player)
        }
        val mediaPlayer = ixdaDorPlayer.player!!
        val period = timeline.getPeriod(mediaPlayer.currentPeriodIndex, Timeline.Period())
        val adCuePointsArray = mutableListOf<Int>()
        for (i in 0 until period.adPlaybackState.adGroupCount) {
            if (period.getAdGroupTimeUs(i) == C.TIME_END_OF_SOURCE) {
                // An ad group placed at the end of the source is stored as -1.
                adCuePointsArray.add(-1)
            } else {
                adCuePointsArray.add(
                    (period.getAdGroupTimeUs(i) / 1000000).toInt()
                )
            }
        }

        // The whole list is replaced, and it is empty when the period has no ad groups.
        ixdaDorPlayer.adCuePoints = adCuePointsArray
    }
}
