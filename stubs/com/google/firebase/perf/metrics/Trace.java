// Stands in for: com.google.firebase.perf.metrics.Trace of firebase-perf
// (not served by any registry).
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.List;

/**
 * A named stopwatch: {@link #start} and {@link #stop} take the elapsed-realtime clock; a trace
 * stopped after its start is handed to the list its FirebasePerformance keeps. A second start or a
 * stop without a start is ignored, as Firebase does.
 */
public class Trace {
    private final String name;
    private final List<Trace> stoppedTraces;
    private long startMs = -1;
    private long durationMs = -1;

    public Trace(String name, List<Trace> stoppedTraces) {
        this.name = name;
        this.stoppedTraces = stoppedTraces;
    }

    public void start() {
        if (startMs < 0) {
            startMs = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startMs >= 0 && durationMs < 0) {
            durationMs = SystemClock.elapsedRealtime() - startMs;
            stoppedTraces.add(this);
        }
    }

    public String getName() {
        return name;
    }

    /** The time between start and stop, or -1 while the trace has not been stopped. */
    public long getDurationMs() {
        return durationMs;
    }
}
