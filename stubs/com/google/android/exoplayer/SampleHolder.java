// Stands in for: com.google.android.exoplayer.SampleHolder of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

/** Receives one sample from a sample source: its bytes and time. */
public final class SampleHolder {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;

    private final int bufferReplacementMode;
    /**
     * ExoPlayer v1's SampleHolder keeps the sample in a ByteBuffer and also carries flags and
     * crypto info; this stub keeps only a plain byte array, a size and a time.
     */
    public byte[] data;
    public int size;
    public long timeUs;

    public SampleHolder(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Takes the sample's bytes, replacing the buffer when it is too small (unless disabled). */
    void setData(byte[] bytes, int length, long timeUs) {
        if (data == null || data.length < length) {
            if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DISABLED) {
                throw new IllegalStateException("buffer too small: " + length);
            }
            data = new byte[length];
        }
        System.arraycopy(bytes, 0, data, 0, length);
        size = length;
        this.timeUs = timeUs;
    }

    public void clearData() {
        size = 0;
    }
}
