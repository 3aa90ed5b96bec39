/*
 * Holds the Widevine value of a playlist's DRM section, and the no-argument constructor leaves it
 * null.
 */
package pl.obvolor.player.models;

public class JSONDrm {
    private String WIDEVINE;

    public JSONDrm() {
    }

    public JSONDrm(String WIDEVINE) {
        this.WIDEVINE = WIDEVINE;
    }

    public String getWIDEVINE() {
        return this.WIDEVINE;
    }
}
