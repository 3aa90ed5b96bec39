/*
 * Holds a width and height, both 0 when not set.
 */
package pl.obvolor.player.models;

public class JSONVideoResolution {
    private long width;
    private long height;

    public long getWidth() {
        return this.width;
    }

    public long getHeight() {
        return this.height;
    }
}
