/*
 * Holds one video encoding (resolution, bitrate, codec) and tells whether its codec string marks a
 * base profile.
 */
package pl.obvolor.player.models;

public class JSONProfileVideo {
    private JSONVideoResolution resolution;
    private long bitrate;
    private String codec;

    public JSONVideoResolution getResolution() {
        return this.resolution;
    }

    public long getBitrate() {
        return this.bitrate;
    }

    public String getCodec() {
        return this.codec;
    }

    /**
     * Does a case-insensitive search for "42e0" anywhere in the codec string. A null codec throws
     * NullPointerException here.
     */
    public boolean isBaseProfile() {
        if (this.codec.toLowerCase().contains("42e0")) { // base profile
            return true;
        }
        return false;
    }
}
