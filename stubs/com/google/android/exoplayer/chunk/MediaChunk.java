// Stands in for: com.google.android.exoplayer.chunk.MediaChunk of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.chunk;

/** A loaded piece of media: its format and the time span it covers (microseconds). */
public class MediaChunk {
    public final Format format;
    public final long startTimeUs;
    public final long endTimeUs;
    public final int chunkIndex;

    /**
     * Unlike ExoPlayer v1's abstract MediaChunk, which loads its data through a data source, this
     * stub only records a format, a time span and an index.
     */
    public MediaChunk(Format format, long startTimeUs, long endTimeUs, int chunkIndex) {
        this.format = format;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkIndex = chunkIndex;
    }
}
