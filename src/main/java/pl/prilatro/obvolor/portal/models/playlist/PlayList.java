/*
 * Gson reads the DASH key under sources into a list of manifests and the WIDEVINE key under drm
 * into one licence source; the other fields keep their own names.
 */
package pl.prilatro.obvolor.portal.models.playlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.prilatro.obvolor.portal.models.playlist.source.Dash;

/**
 * The playlist of a video: its sources by format and the DRM licence URLs.
 */
public class PlayList {
    public Sources sources;
    public Drm drm;

    public static class Sources {
        @SerializedName("DASH")
        public List<Dash> dashes;
    }

    public static class Drm {
        @SerializedName("WIDEVINE")
        public Source wideVine;
    }

    public static class Source {
        public String src;
    }
}
