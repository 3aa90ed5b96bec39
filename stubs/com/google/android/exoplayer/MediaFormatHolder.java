// Stands in for: com.google.android.exoplayer.MediaFormatHolder of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import com.google.android.exoplayer.drm.DrmInitData;

/** Receives a track's format and DRM init data from a sample source. */
public final class MediaFormatHolder {
    public MediaFormat format;
    public DrmInitData drmInitData;
}
