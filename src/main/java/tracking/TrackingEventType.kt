/*
 * Lists the playback tracking event types, each with a fixed short code that toString prints in
 * place of the name.
 */
package tracking

enum class TrackingEventType(@JvmField val code: Short) {
    PLAYING(0), BUFFERING(1), PAUSED(2), SEEKING(3),
    VIDEO_TRACK_CHANGED(4), COMPLETED(5), STOPPED(6), CLOSED(7),
    ERROR(8),
    AUDIO_TRACK_CHANGED(9),
    SUBTITLE_TRACK_CHANGED(10);

    override fun toString(): String {
        return code.toString()
    }
}
