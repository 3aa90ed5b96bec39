/*
 * Holds one audio encoding: bitrate, bps, codec string, sample rate and channel count. Each value
 * is read-only through its getter, and numeric fields stay 0 when not set.
 */
package pl.obvolor.player.models;

public class JSONProfileAudio {
    private long bitrate;
    private int bps;
    private String codec;
    private long sampleRate;
    private int channels;

    public long getBitrate() {
        return this.bitrate;
    }

    public int getBps() {
        return this.bps;
    }

    public String getCodec() {
        return this.codec;
    }

    public long getSampleRate() {
        return this.sampleRate;
    }

    public int getChannels() {
        return this.channels;
    }
}
