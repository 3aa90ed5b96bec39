/*
 * Holds one video rendition from a SMIL file. Its width and height are parsed from
 * systemScreenSize the first time either one is read.
 */
package pl.obvolor.player.models;

import java.util.List;

public class SMILVideo {
    private String src;
    /**
     * -1 means the size has not been parsed yet, and the getters check for it.
     */
    private int width = -1;
    private int height = -1;
    private String systemScreenSize; // "<width>x<height>"

    private List<SMILParam> param;
    private String type;
    private long systemBitrate;

    /**
     * Both bounds are inclusive, so a 1280x720 entry passes filter(1280, 720).
     */
    public boolean filter(int maxWidth, int maxHeight) {
        return getWidth() <= maxWidth && getHeight() <= maxHeight && isParamEqual("type", "HLS");
    }

    public String getSrc() {
        return this.src;
    }

    public int getWidth() {
        if (width == -1) calcDimens();
        return width;
    }

    public int getHeight() {
        if (height == -1) calcDimens();
        return height;
    }

    /**
     * Parses "<w>x<h>", e.g. "1920x1080" gives width 1920 and height 1080. Both values are set
     * together, so the other getter skips parsing. Malformed text throws NumberFormatException or
     * ArrayIndexOutOfBoundsException, and a null systemScreenSize throws NullPointerException.
     */
    private void calcDimens() {
        String[] px = systemScreenSize.split("x");
        width = Integer.parseInt(px[0]);
        height = Integer.parseInt(px[1]);
    }

    /**
     * Both name and value must match exactly, with case significant.
     */
    private boolean isParamEqual(String name, String value) {
        for (SMILParam p : param) {
            if (p.getName().equals(name) && p.getValue().equals(value)) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Video w: " + getWidth() + " h: " + getHeight() + " src: " + src;
    }
}
