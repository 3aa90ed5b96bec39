// Stands in for: com.google.android.exoplayer.drm.UnsupportedDrmException of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.drm;

/** The device cannot use the requested DRM scheme. */
public final class UnsupportedDrmException extends Exception {
    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        super("unsupported DRM, reason " + reason);
        this.reason = reason;
    }

    public UnsupportedDrmException(int reason, Exception cause) {
        super("unsupported DRM, reason " + reason, cause);
        this.reason = reason;
    }
}
