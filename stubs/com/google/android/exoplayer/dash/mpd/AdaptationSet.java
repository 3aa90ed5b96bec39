// Stands in for: com.google.android.exoplayer.dash.mpd.AdaptationSet of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash.mpd;

import com.google.android.exoplayer.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/** A set of interchangeable representations of one content type and language. */
public class AdaptationSet {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;

    public final int id;
    public final int type;
    public final String lang;
    public final List<Representation> representations;
    /** The ContentProtection data of the set (a Widevine PSSH when the manifest carries one). */
    public final DrmInitData.Mapped drmInitData;
    private final boolean contentProtected;

    /**
     * ExoPlayer v1's AdaptationSet takes a list of ContentProtection elements and derives
     * hasContentProtection from it; this stub takes a flag and prepared DRM data instead.
     */
    public AdaptationSet(int id, int type, String lang, List<Representation> representations,
                         boolean contentProtected, DrmInitData.Mapped drmInitData) {
        this.id = id;
        this.type = type;
        this.lang = lang;
        this.representations = Collections.unmodifiableList(representations);
        this.contentProtected = contentProtected;
        this.drmInitData = drmInitData;
    }

    public boolean hasContentProtection() {
        return contentProtected;
    }
}
