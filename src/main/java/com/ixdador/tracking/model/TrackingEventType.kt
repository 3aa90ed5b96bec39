/*
 * Lists the playback event kinds, each with a fixed numeric id. toString returns that id, so
 * string templates print "7" for CLOSED rather than its name.
 */
package com.ixdador.tracking.model

enum class TrackingEventType(val id: Short) {
    PLAYING(id = 0),
    BUFFERING(id = 1),
    PAUSED(id = 2),
    SEEKING(id = 3),
    VIDEO_TRACK_CHANGED(id = 4),
    COMPLETED(id = 5),
    STOPPED(id = 6),
    CLOSED(id = 7),
    ERROR(id = 8),
    AUDIO_TRACK_CHANGED(id = 9),
    SUBTITLE_TRACK_CHANGED(id = 10);

    override fun toString(): String {
        return id.toString()
    }
}
