/*
 * Collects playback events as one growing text buffer of "timestamp,rate,bitrate,event;" records.
 * Callers append to it, check it against the send threshold, read the serialized text, then clear
 * it.
 */
package pl.prilatro.obvolor.portal.managers.tracking;

@SuppressWarnings("NonAtomicVolatileUpdate")
public class TrackingEventQueue {
    private static final int MAXIMAL_QUEUE_LENGTH = 1024; // initial capacity of the serialized queue in characters
    private static final int QUEUE_SEND_THRESHOLD = 1000; // serialized queue length from which the queue counts as due for sending
    private final StringBuilder queue;

    TrackingEventQueue() {
        queue = new StringBuilder(MAXIMAL_QUEUE_LENGTH);
    }

    /**
     * Each call adds one record, so appendEvent(12, 1, 3000, 0) adds "12,1,3000,0;".
     */
    public void appendEvent(int timestamp, int rate, int bitrate, int event) {
        queue.append(timestamp)
                .append(',')
                .append(rate)
                .append(',')
                .append(bitrate)
                .append(',')
                .append(event)
                .append(';');
    }

    public boolean hasSurpassedSendThreshold() {
        // The threshold is below the initial capacity, and the builder still grows past that
        // capacity if appends continue after the threshold is reached.
        return queue.length() >= QUEUE_SEND_THRESHOLD;
    }

    public boolean isEmpty() {
        return queue.length() == 0;
    }

    /**
     * The returned String is a snapshot, so clearing the queue afterwards does not empty text
     * already read.
     */
    public String getCurrentSerializedQueue() {
        return queue.toString();
    }

    public void clearQueue() {
        queue.setLength(0);
    }
}
