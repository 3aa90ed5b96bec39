/*
 * Builder-made DRM section that holds a Widevine value and is serialized inside RedPlaylist.
 */
package pl.obvolor.player.models;

import lombok.Builder;
import lombok.ToString;

@ToString
@Builder
public class RedDrm {
    private String WIDEVINE;
}
