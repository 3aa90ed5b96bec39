/*
 * Pairs a tracking event type with session and media offsets in seconds and a string value, and
 * prints them labelled, with offsets suffixed by s.
 */
package tracking

class TrackingEventData(val type: TrackingEventType, val sessionOffsetSec: Int, val mediaOffsetSec: Long, val value: String) {
    override fun toString(): String {
        val formattedValue = if(type == TrackingEventType.ERROR || type == TrackingEventType.SUBTITLE_TRACK_CHANGED || type == TrackingEventType.AUDIO_TRACK_CHANGED || value.isEmpty()) value else value + ""
        return "TrackingEventData(eventType=${type.name}, sessionOffsetSec=${sessionOffsetSec}s, mediaOffsetSec=${mediaOffsetSec}s, value=$formattedValue)"
    }
}
