/*
 * Groups the video and audio encoding profiles of one source, and either list is returned as
 * stored, null if never set.
 */
package pl.obvolor.player.models;

import java.util.List;

public class JSONProfile {
    private List<JSONProfileVideo> video;
    private List<JSONProfileAudio> audio;

    public List<JSONProfileVideo> getVideo() {
        return this.video;
    }

    public List<JSONProfileAudio> getAudio() {
        return this.audio;
    }
}
