/*
 * Builder-made subtitle entry with language, URL and label, serialized inside RedPlaylist.
 */
package pl.obvolor.player.models;

import lombok.Builder;
import lombok.ToString;

@ToString
@Builder
public class RedSubtitle {
    protected String language;
    protected String url;
    protected String label;
}
