// Stands in for: com.google.android.exoplayer.dash.mpd.MediaPresentationDescription of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

/**
 * A parsed DASH manifest. Times are in milliseconds, -1 where the manifest gives none. It keeps
 * the raw bytes it was parsed from and the URL they came from (the base of relative URLs).
 */
public class MediaPresentationDescription {
    public final long availabilityStartTime;
    public final long duration;
    public final long minBufferTime;
    public final boolean dynamic;
    public final long minUpdatePeriod;
    public final long timeShiftBufferDepth;
    public final long suggestedPresentationDelay;
    public final UtcTimingElement utcTiming;
    private final List<Period> periods;
    private final byte[] rawManifest;
    private final String baseUrl;

    public MediaPresentationDescription(long availabilityStartTime, long duration, long minBufferTime,
                                        boolean dynamic, long minUpdatePeriod, long timeShiftBufferDepth,
                                        long suggestedPresentationDelay, UtcTimingElement utcTiming,
                                        List<Period> periods, byte[] rawManifest, String baseUrl) {
        this.availabilityStartTime = availabilityStartTime;
        this.duration = duration;
        this.minBufferTime = minBufferTime;
        this.dynamic = dynamic;
        this.minUpdatePeriod = minUpdatePeriod;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.suggestedPresentationDelay = suggestedPresentationDelay;
        this.utcTiming = utcTiming;
        this.periods = Collections.unmodifiableList(periods);
        this.rawManifest = rawManifest;
        this.baseUrl = baseUrl;
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }

    /** The period's length in ms: up to the next period's start, else to the end; -1 if unknown. */
    public final long getPeriodDuration(int index) {
        if (index + 1 < periods.size()) {
            return periods.get(index + 1).startMs - periods.get(index).startMs;
        }
        return duration < 0 ? -1 : duration - periods.get(index).startMs;
    }

    public byte[] getRawManifest() {
        return rawManifest;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
