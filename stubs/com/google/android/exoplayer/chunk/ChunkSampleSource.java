// Stands in for: com.google.android.exoplayer.chunk.ChunkSampleSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.chunk;

import java.io.IOException;

/** A sample source fed with chunks; here its read results and its listener contract. */
public class ChunkSampleSource {
    public static final int END_OF_STREAM = -1;
    public static final int NOTHING_READ = -2;
    public static final int SAMPLE_READ = -3;
    public static final int FORMAT_READ = -4;

    /**
     * This stub has only an empty constructor and neither reads nor loads; ExoPlayer v1's
     * ChunkSampleSource is built from a chunk source, a load control and a buffer size, and does
     * both.
     */
    protected ChunkSampleSource() {
    }

    /** Told, on the source's event handler, how the loading of chunks goes. */
    public interface EventListener {
        void onLoadStarted(int sourceId, long length, int type, int trigger, Format format,
                           long mediaStartTimeMs, long mediaEndTimeMs);

        void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format,
                             long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs);

        void onLoadCanceled(int sourceId, long bytesLoaded);

        void onLoadError(int sourceId, IOException e);

        void onUpstreamDiscarded(int sourceId, long mediaStartTimeMs, long mediaEndTimeMs);

        void onDownstreamFormatChanged(int sourceId, Format format, int trigger, long mediaTimeMs);
    }
}
