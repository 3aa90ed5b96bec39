// Stands in for: com.google.android.exoplayer.upstream.DataSpec of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

import android.net.Uri;

/** Which bytes of which URI a {@link DataSource} is to read. */
public final class DataSpec {
    public final Uri uri;
    /**
     * No length field, unlike ExoPlayer's DataSpec.
     */
    public final long position;

    public DataSpec(Uri uri) {
        this(uri, 0);
    }

    public DataSpec(Uri uri, long position) {
        this.uri = uri;
        this.position = position;
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + position + "]";
    }
}
