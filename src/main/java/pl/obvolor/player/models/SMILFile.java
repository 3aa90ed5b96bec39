/*
 * Models a SMIL playlist, filters its videos to those fitting the given bounds and picks the
 * widest one.
 */
package pl.obvolor.player.models;

import java.util.ArrayList;
import java.util.List;

public class SMILFile {
    private List<SMILVideo> video;

    /**
     * Keeps videos whose parsed size fits both bounds and whose "type" param is "HLS". Input order
     * is kept, and the result may be empty.
     */
    public List<SMILVideo> getFilteredVideos(int maxWidth, int maxHeight) {
        List<SMILVideo> videos = new ArrayList<>();
        for (SMILVideo sep : video) {
            if (sep.filter(maxWidth, maxHeight))
                videos.add(sep);
        }
        return videos;
    }

    /**
     * The list must not be empty, since get(0) throws otherwise. Among equally wide videos the
     * earliest one is kept.
     */
    public static SMILVideo getBestVideo(List<SMILVideo> videos) {
        SMILVideo bestVideo = videos.get(0);
        for (SMILVideo video : videos) {
            if (video.getWidth() > bestVideo.getWidth()) bestVideo = video;
        }
        return bestVideo;
    }
}
