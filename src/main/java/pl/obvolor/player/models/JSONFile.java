/*
 * Models a parsed playlist file with subtitles, an aspect resolution, DRM info and lists of
 * sources keyed by string. Only the subtitles getter replaces null, and the other fields are
 * returned as stored, possibly null.
 */
package pl.obvolor.player.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JSONFile {
    private List<Subtitle> subtitles;
    private JSONVideoResolution aspect;
    private Map<String, List<JSONSource>> sources;
    private JSONDrm drm;

    /**
     * Returns a fresh empty list when no subtitles were set, so callers can iterate without a null
     * check. Anything added to that list is not stored back.
     */
    public List<Subtitle> getSubtitles() {
        if (subtitles == null)
            return new ArrayList<>();
        return subtitles;
    }

    public JSONVideoResolution getAspect() {
        return this.aspect;
    }

    public Map<String, List<JSONSource>> getSources() {
        return sources;
    }

    public JSONDrm getDrm() {
        return drm;
    }
}
