// Stands in for: com.google.android.exoplayer.TimeRange of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

/** A span of media time that can be played or seeked in (microseconds). */
public interface TimeRange {
    /** Fills out[0] and out[1] with the first and last available position. */
    long[] getCurrentBoundsUs(long[] out);

    /** A fixed range. */
    final class StaticTimeRange implements TimeRange {
        private final long startUs;
        private final long endUs;

        public StaticTimeRange(long startUs, long endUs) {
            this.startUs = startUs;
            this.endUs = endUs;
        }

        @Override
        public long[] getCurrentBoundsUs(long[] out) {
            if (out == null || out.length < 2) {
                out = new long[2];
            }
            out[0] = startUs;
            out[1] = endUs;
            return out;
        }
    }
}
