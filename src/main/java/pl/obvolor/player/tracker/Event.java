/*
 * Holds one playback event and renders it as a compact comma-separated record for the events
 * request, or as a readable line for logs. Session creates an Event, stamps it with seconds since
 * session start, and the worker thread joins the toString output of several events into a batch.
 */
package pl.obvolor.player.tracker;

import java.util.Date;

class Event {

    private final Type type;
    private final long sessionOffset;
    /**
     * Nullable. It prints as an empty field when absent.
     */
    private final Long trackOffset;
    /**
     * Nullable. For ERROR events Session puts the playback error code here instead of a bitrate.
     */
    private final Integer bitrate;

    /**
     * The shorter constructors chain to the full one and pass null for the optional fields.
     */
    Event(Type type, long sessionOffset) {
        this(type, sessionOffset, null);
    }

    Event(Type type, long sessionOffset, Long trackOffset) {
        this(type, sessionOffset, trackOffset, null);
    }

    Event(Type type, long sessionOffset, Long trackOffset, Integer bitrate) {
        this.type = type;
        this.sessionOffset = sessionOffset;
        this.trackOffset = trackOffset;
        this.bitrate = bitrate;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(32);
        buffer.append(type.ordinal()).append(",").append(sessionOffset).append(",");

        if (trackOffset != null) {
            buffer.append(trackOffset);
        }

        buffer.append(",");

        if (bitrate != null) {
            buffer.append(bitrate);
        }

        return buffer.toString();
    }

    /**
     * Same layout as toString, but it shows the enum name instead of the ordinal.
     */
    public String describe() {
        StringBuilder buffer = new StringBuilder(32);
        buffer.append(type).append(",").append(sessionOffset).append(",");

        if (trackOffset != null) {
            buffer.append(trackOffset);

            // A trackOffset above one day's worth of seconds (86400) is read as epoch seconds and
            // is also shown as a Date.
            if (trackOffset > 24 * 60 * 60) {
                buffer.append("=").append(new Date(1000 * trackOffset));
            }
        }

        buffer.append(",");

        if (bitrate != null) {
            buffer.append(bitrate);
        }

        return buffer.toString();
    }

    /**
     * The sent value is ordinal(), so reordering or inserting constants changes the codes the
     * receiver sees.
     */
    public enum Type {
        PLAYING, BUFFERING, PAUSED, SEEKING, TRACK_CHANGED, COMPLETE, STOPPED, CLOSED, ERROR
    }
}
