/*
 * Defines the calls a player makes to report a playback session. startSession comes first, then
 * the state callbacks, which carry the media offset and bitrate. finish ends reporting. Session is
 * the real implementation and Dummy discards everything, so callers can hold a tracker without
 * null checks.
 */
package pl.obvolor.player.tracker;

import pl.obvolor.player.models.AtdsPlaybackError;

public interface EventsTracker {

    /**
     * In Session this throws if no data store is configured or the renderer type is not HLS, DASH
     * or SS.
     */
    void startSession(Tracker.RendererType rendererType, String url, long duration);

    void playing(Long offset, Integer bitrate);

    void pause(Long offset, Integer bitrate);

    void buffering(Long offset, Integer bitrate);

    void seeking(Long offset, Integer bitrate);

    void trackChanged(Long offset, Integer bitrate);

    void closed(Long offset, Integer bitrate);

    void complete(Long offset, Integer bitrate);

    /**
     * Session sends the error's code in the bitrate slot of an ERROR event.
     */
    void error(Long offset, AtdsPlaybackError error);

    /**
     * In Session this suspends tracking: the next reported event is dropped unless it is ERROR or
     * CLOSED.
     */
    void skipNext();

    /**
     * In Session this queues any pending event and asks the worker to stop, with an interrupt 10
     * seconds later as a backstop.
     */
    void finish();

    boolean isStarted();

    /**
     * A no-op tracker: every callback does nothing and no thread or file is created.
     */
    class Dummy implements EventsTracker {

        @Override
        public void playing(Long offset, Integer bitrate) {
        }

        @Override
        public void pause(Long offset, Integer bitrate) {
        }

        @Override
        public void buffering(Long offset, Integer bitrate) {
        }

        @Override
        public void seeking(Long offset, Integer bitrate) {
        }

        @Override
        public void trackChanged(Long offset, Integer bitrate) {
        }

        @Override
        public void closed(Long offset, Integer bitrate) {

        }

        @Override
        public void complete(Long offset, Integer bitrate) {
        }

        @Override
        public void error(Long offset, AtdsPlaybackError error) {
        }

        @Override
        public void startSession(Tracker.RendererType rendererType, String url, long duration) {
        }

        @Override
        public void skipNext() {
        }

        @Override
        public void finish() {
        }

        @Override
        public boolean isStarted() {
            // Always false, because startSession here starts nothing.
            return false;
        }
    }
}
