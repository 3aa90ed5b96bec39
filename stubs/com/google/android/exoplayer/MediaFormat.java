// Stands in for: com.google.android.exoplayer.MediaFormat of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import com.google.android.exoplayer.chunk.Format;

/** The format of a track as a renderer sees it. */
public class MediaFormat {
    public static final int NO_VALUE = -1;

    public final String trackId;
    /** The id of the representation the format comes from. */
    public final String id;
    public final String mimeType;
    public final int bitrate;
    public final int width;
    public final int height;
    public final String language;

    public MediaFormat(String id, String mimeType, int bitrate, int width, int height, String language) {
        this.trackId = id;
        this.id = id;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.language = language;
    }

    public static MediaFormat createTextFormat(String trackId, String mimeType, int bitrate, long durationUs,
                                               String language) {
        // The durationUs argument is ignored in this stub and the format has no duration field,
        // unlike ExoPlayer's MediaFormat, which keeps it as durationUs.
        return new MediaFormat(trackId, mimeType, bitrate, NO_VALUE, NO_VALUE, language);
    }

    static MediaFormat of(Format format) {
        return new MediaFormat(format.id, format.mimeType, format.bitrate, format.width, format.height, format.language);
    }

    @Override
    public String toString() {
        return "MediaFormat[" + id + ", " + mimeType + ", " + bitrate + "]";
    }
}
