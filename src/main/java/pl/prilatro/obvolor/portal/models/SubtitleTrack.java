/*
 * A subtitle file's src, its language and the label to show.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * An external subtitle file of a video.
 */
@Getter
public class SubtitleTrack {
    private String src;
    private String language;
    private String label;
}
