/*
 * Extension properties that derive playback facts from PlaybackData: which live channel is
 * playing, where playback starts within the time-shift window, and whether the item is a catch-up
 * programme.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData

val PlaybackData.liveChannelId: Int?
    get() = when {
        item is Live -> item.id
        // A programme counts as live only when videoType is LIVE, and its ottLiveId then names the
        // channel; other items give null.
        item is Programme && videoType == VideoType.LIVE ->
            (item as Programme).ottLiveId
        else -> null
    }

val OttPlaybackData.mediaStartOffsetMs: Long?
    get() = when {
        // An explicit start time takes priority. Otherwise, a live start of 1,000,060,000 ms
        // against a window start of 1,000,000,000 ms gives an offset of 60,000 ms.
        playbackData.useStartTime == true -> playbackData.startTimeMs
        // Offset of the live start relative to the beginning of the time-shift window
        playbackData.liveStartEpochMs > 0L && playerConfig.hasTimeShift() ->
            playbackData.liveStartEpochMs - playerConfig.timeShiftStart.toInstant().toEpochMilli()
        else -> null
    }

/**
 * A null PlaybackData gives false instead of throwing.
 */
val PlaybackData?.isCatchup: Boolean
    get() = this?.item is Programme && this.videoType == VideoType.CATCHUP
