// Stands in for: com.google.android.exoplayer.upstream.UriDataSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

/** A {@link DataSource} that reads from a URI. */
public interface UriDataSource extends DataSource {
    /** The URI opened last (after redirects), or null when nothing is open. */
    String getUri();
}
