// Stands in for: com.google.android.exoplayer.upstream.cache.CacheDataSink of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream.cache;

import java.io.IOException;

/** Writes data into a cache; here only its exception, raised when a cache write fails. */
public final class CacheDataSink {
    /**
     * Never built here, unlike ExoPlayer's writing sink.
     */
    private CacheDataSink() {
    }

    /** A write into the cache failed (for example, out of space). */
    public static class CacheDataSinkException extends IOException {
        public CacheDataSinkException(IOException cause) {
            super(cause.getMessage(), cause);
        }
    }
}
