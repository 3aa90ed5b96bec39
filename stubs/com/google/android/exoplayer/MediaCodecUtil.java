// Stands in for: com.google.android.exoplayer.MediaCodecUtil of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Pair;

/** Finds the device's decoder for a mime type through {@link MediaCodecList}. */
public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /**
     * The name and capabilities of the first decoder of the mime type (a secure one when asked:
     * its name is the decoder's with ".secure", as the platform names them), or null if none.
     */
    public static Pair<String, MediaCodecInfo.CodecCapabilities> getMediaCodecInfo(String mimeType, boolean secure)
            throws DecoderQueryException {
        try {
            // A new MediaCodecList is built and searched on every call, unlike ExoPlayer's
            // MediaCodecUtil, which caches the result for each mime type and secure flag.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                        boolean secureSupported = capabilities.isFeatureSupported(
                                MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                        if (!secure || secureSupported) {
                            return Pair.create(secure ? info.getName() + ".secure" : info.getName(), capabilities);
                        }
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
    }

    /** Querying the device's decoders failed. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("failed to query the decoders", cause);
        }
    }
}
