// Stands in for: com.google.android.exoplayer.upstream.DataSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

import java.io.IOException;

/** Reads the bytes a {@link DataSpec} names. */
public interface DataSource {
    /** Opens the source; returns the length when known, else -1. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
