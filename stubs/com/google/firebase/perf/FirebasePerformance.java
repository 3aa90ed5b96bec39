// Stands in for: com.google.firebase.perf.FirebasePerformance of firebase-perf
// (not served by any registry).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Firebase Performance with the members the project calls: {@link #newTrace} makes a named trace.
 * No Performance backend can be reached from this build, so a stopped trace is kept here instead of
 * being uploaded.
 */
public class FirebasePerformance {
    private static FirebasePerformance instance;
    private final List<Trace> stoppedTraces = Collections.synchronizedList(new ArrayList<>());

    /**
     * Made on first call without any FirebaseApp, whereas Firebase's getInstance throws unless the
     * default FirebaseApp has been initialized.
     */
    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName, stoppedTraces);
    }

    /** The traces stopped so far, oldest first. */
    public List<Trace> getStoppedTraces() {
        synchronized (stoppedTraces) {
            return new ArrayList<>(stoppedTraces);
        }
    }
}
