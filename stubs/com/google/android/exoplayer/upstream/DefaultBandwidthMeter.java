// Stands in for: com.google.android.exoplayer.upstream.DefaultBandwidthMeter of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Measures the transfers a {@link DefaultUriDataSource} reports. Each finished transfer gives a
 * sample (bytes * 8000 / ms); the estimate is the running average of the samples weighted by
 * their bytes. Samples go to the listener on the handler's thread.
 */
public class DefaultBandwidthMeter implements BandwidthMeter {
    private final Handler eventHandler;
    private final EventListener eventListener;
    private long totalBytes;
    private long totalMs;
    private long estimate = NO_ESTIMATE;

    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return estimate;
    }

    /** Called by data sources when a transfer of {@code bytes} took from startMs to now. */
    synchronized void onTransfer(long startMs, long bytes) {
        final int elapsedMs = (int) (SystemClock.elapsedRealtime() - startMs);
        if (bytes <= 0) {
            return;
        }
        totalBytes += bytes;
        totalMs += Math.max(elapsedMs, 1);
        // A running byte-weighted average of all transfers, where ExoPlayer's meter takes a
        // weighted median of recent samples.
        estimate = totalBytes * 8000 / totalMs;
        final long sampleBytes = bytes;
        final long bitrate = estimate;
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(() -> eventListener.onBandwidthSample(elapsedMs, sampleBytes, bitrate));
        }
    }
}
