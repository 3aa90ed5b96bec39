// Stands in for: com.google.android.exoplayer.dash.mpd.Period of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

/** A period of a manifest: its id, start (ms) and adaptation sets. */
public class Period {
    public final String id;
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    }
}
