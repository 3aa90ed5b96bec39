// Stands in for: com.google.android.exoplayer.chunk.Format of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.chunk;

/** One encoding of a stream: its id, mime type, size, bitrate, codecs and language. */
public class Format {
    public final String id;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    public final String codecs;
    public final String language;

    public Format(String id, String mimeType, int width, int height, int bitrate, String codecs, String language) {
        this.id = id;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.language = language;
    }

    @Override
    public String toString() {
        return "Format[" + id + ", " + mimeType + ", " + width + "x" + height + ", " + bitrate + "]";
    }
}
