// Stands in for: com.google.android.exoplayer.dash.DefaultDashTrackSelector of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.dash;

import android.content.Context;

import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.dash.mpd.Representation;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the adaptation sets of one type as tracks (one track per set that has representations,
 * in manifest order). The video selector can leave out HD representations (above 1280x720) of
 * protected sets, when the device may not play protected HD.
 */
public final class DefaultDashTrackSelector {
    private final int adaptationSetType;
    private final boolean filterProtectedHdContent;

    /**
     * context and filterVideoRepresentations are ignored, and protected HD is filtered whenever
     * filterProtectedHdContent is set; ExoPlayer v1 filters only when filterVideoRepresentations
     * is true, and then also by display size.
     */
    public static DefaultDashTrackSelector newVideoInstance(Context context, boolean filterVideoRepresentations,
                                                            boolean filterProtectedHdContent) {
        return new DefaultDashTrackSelector(AdaptationSet.TYPE_VIDEO, filterProtectedHdContent);
    }

    public static DefaultDashTrackSelector newAudioInstance() {
        return new DefaultDashTrackSelector(AdaptationSet.TYPE_AUDIO, false);
    }

    public static DefaultDashTrackSelector newTextInstance() {
        return new DefaultDashTrackSelector(AdaptationSet.TYPE_TEXT, false);
    }

    private DefaultDashTrackSelector(int adaptationSetType, boolean filterProtectedHdContent) {
        this.adaptationSetType = adaptationSetType;
        this.filterProtectedHdContent = filterProtectedHdContent;
    }

    /** The adaptation sets of this selector's type that keep at least one representation. */
    List<AdaptationSet> selectTracks(Period period) {
        List<AdaptationSet> tracks = new ArrayList<>();
        for (AdaptationSet set : period.adaptationSets) {
            // Each adaptation set becomes one track here; ExoPlayer v1 also offers each
            // representation as its own fixed track.
            if (set.type == adaptationSetType && !representationsOf(set).isEmpty()) {
                tracks.add(set);
            }
        }
        return tracks;
    }

    List<Representation> representationsOf(AdaptationSet set) {
        List<Representation> list = new ArrayList<>();
        for (Representation r : set.representations) {
            boolean hd = r.format.width > 1280 || r.format.height > 720;
            if (!(filterProtectedHdContent && set.hasContentProtection() && hd)) {
                list.add(r);
            }
        }
        return list;
    }
}
