// Stands in for: com.google.android.exoplayer.upstream.BandwidthMeter of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

/** Estimates the available bandwidth from the transfers it is told about. */
public interface BandwidthMeter {
    /**
     * Unlike ExoPlayer's, this interface does not extend TransferListener.
     */
    long NO_ESTIMATE = -1;

    /** The estimate in bits per second, or {@link #NO_ESTIMATE}. */
    long getBitrateEstimate();

    interface EventListener {
        /** A transfer sample: its duration, its bytes and the estimate after it (bits/s). */
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }
}
