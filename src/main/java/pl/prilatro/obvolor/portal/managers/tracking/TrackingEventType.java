/*
 * Playback states for tracking whose encoding is the declaration position: PLAYING is 0 and ERROR
 * is 8.
 */
package pl.prilatro.obvolor.portal.managers.tracking;

public enum TrackingEventType {
    PLAYING,
    BUFFERING,
    PAUSED,
    SEEKING,
    TRACK_CHANGED,
    COMPLETED,
    STOPPED,
    CLOSED,
    ERROR;

    public int getEncoding() {
        return this.ordinal();
    }
}
