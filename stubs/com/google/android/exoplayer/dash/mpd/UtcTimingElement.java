// Stands in for: com.google.android.exoplayer.dash.mpd.UtcTimingElement of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

/** A UTCTiming element of a manifest: its scheme and value. */
public final class UtcTimingElement {
    public final String schemeIdUri;
    public final String value;

    public UtcTimingElement(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }
}
