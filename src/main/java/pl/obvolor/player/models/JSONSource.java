/*
 * Holds one playable source with its URL, MIME type and encoding profile, and picks the widest of
 * its video profiles.
 */
package pl.obvolor.player.models;

public class JSONSource {
    private String src;
    private String mimeType;
    private JSONProfile profile;

    /**
     * Only spaces are escaped, e.g. "a b.mp4" becomes "a%20b.mp4". replaceAll treats the pattern
     * as a regex, and " " matches each literal space.
     */
    public String getSrc() {
        return src.replaceAll(" ", "%20"); // Encode spaces in the URL
    }

    public String getMimeType() {
        return mimeType;
    }

    public JSONProfile getProfile() {
        return profile;
    }

    /**
     * Returns null when there is no profile or the video list is empty. Otherwise it returns the
     * first entry with the largest width, because only a strictly wider entry replaces the current
     * pick and ties keep the earlier one.
     */
    public JSONProfileVideo getMaxProfileVideo() {
        if (profile == null) return null;
        if (profile.getVideo().size() == 0) return null;

        JSONProfileVideo maxVideoProfile = profile.getVideo().get(0);
        for (JSONProfileVideo video : profile.getVideo()) {
            if (video.getResolution().getWidth() > maxVideoProfile.getResolution().getWidth())
                maxVideoProfile = video;
        }

        return maxVideoProfile;
    }
}
