/*
 * Holds one playback tracking event: its media item, frame count, tag, optional trace and span ids
 * and timestamp, with message defaulting to a fresh random id.
 */
package tracking

import java.util.UUID

class TrackingEvent(val eventName: String, val frameCount: Int, val tag: String, val message: String = newId(), val traceId: String? = null, val spanId: String? = null, val payload: MediaItem, val timestamp: Long? = null) {
    companion object {
        @JvmStatic
        fun newId(): String {
            // Gives a random UUID's 32 hex digits, with the hyphens removed.
            return UUID.randomUUID().toString().replace("-", "")
        }
    }
}
