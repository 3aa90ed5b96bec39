/*
 * Turns a player position into an offset on the media's absolute timeline by adding the start time
 * of the timeline's first window. The EventTime overload passes an analytics event's timeline and
 * current position into the same calculation.
 */
package com.ixdador.player.util

import androidx.annotation.OptIn
import androidx.annotation.RestrictTo
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object TimelineUtils {
    /**
     * Returns the playback position within the media absolute timeline.
     */
    fun getMediaOffsetMs(timeline: Timeline, positionMs: Long): Long {
        // An empty timeline, or a negative window start such as an unset one, counts as 0, so the
        // result is just positionMs.
        val windowStartTimeMs = if (!timeline.isEmpty) {
            val windowIndex = timeline.getFirstWindowIndex(false)
            val window = Timeline.Window()
            timeline.getWindow(windowIndex, window)
            maxOf(0, window.windowStartTimeMs)
        } else {
            0L
        }
        // A window start of 1_700_000 and a position of 5_000 give 1_705_000, while a negative
        // position gives 0.
        return if (windowStartTimeMs >= 0 && positionMs >= 0) {
            windowStartTimeMs + positionMs
        } else {
            0L
        }
    }

    @OptIn(UnstableApi::class)
    fun getMediaOffsetMs(eventTime: AnalyticsListener.EventTime): Long {
        val timeline = eventTime.timeline
        return getMediaOffsetMs(timeline, eventTime.currentPlaybackPositionMs)
    }
}
