/*
 * Carries one playback event with its session and media offsets and a string value, and gives a
 * readable toString for logs.
 */
package com.ixdador.tracking.model

class TrackingEventData(
    val eventType: TrackingEventType,
    val sessionOffsetSec: Int,
    val mediaOffsetSec: Long,
    val value: String = "0"
) {

    override fun toString(): String {

        // For error and audio or subtitle track events the value is shown as given; for the others
        // it is read as a bitrate.
        val valueStr = when (eventType) {
            TrackingEventType.ERROR,
            TrackingEventType.SUBTITLE_TRACK_CHANGED,
            TrackingEventType.AUDIO_TRACK_CHANGED -> value

            else -> {
                // With the default value "0", a PLAYING event prints value=0kbps; an empty value
                // stays bare, with no unit added.
                if (value.isNotEmpty()) "${value}kbps" else value
            }
        }

        return "TrackingEventData(" +
                "eventType=${eventType.name}, " +
                "sessionOffsetSec=${sessionOffsetSec}s, " +
                "mediaOffsetSec=${mediaOffsetSec}s, " +
                "value=$valueStr)"
    }

}
