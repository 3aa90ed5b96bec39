/*
 * Builder-made source entry that holds only a URL string and is listed under a key in
 * RedPlaylist's sources map.
 */
package pl.obvolor.player.models;

import lombok.Builder;
import lombok.ToString;

@ToString
@Builder
public class RedSource {
    private String src;
}
