// Stands in for: com.google.android.exoplayer.drm.DrmInitData of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.drm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** DRM initialization data, per DRM scheme. */
public interface DrmInitData {
    /** The data for a scheme, or null. */
    SchemeInitData get(UUID schemeUuid);

    /** Init data kept per scheme UUID. */
    final class Mapped implements DrmInitData {
        /**
         * Only the Mapped form exists here, where ExoPlayer also has a Universal form that gives
         * the same data for every scheme.
         */
        private final Map<UUID, SchemeInitData> schemeData = new HashMap<>();

        public Mapped() {
        }

        @Override
        public SchemeInitData get(UUID schemeUuid) {
            return schemeData.get(schemeUuid);
        }

        public void put(UUID schemeUuid, SchemeInitData data) {
            schemeData.put(schemeUuid, data);
        }
    }

    /** A scheme's init data: its mime type and bytes (a PSSH box for Widevine). */
    final class SchemeInitData {
        public final String mimeType;
        public final byte[] data;

        public SchemeInitData(String mimeType, byte[] data) {
            this.mimeType = mimeType;
            this.data = data;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof SchemeInitData && ((SchemeInitData) obj).mimeType.equals(mimeType)
                    && Arrays.equals(((SchemeInitData) obj).data, data);
        }

        @Override
        public int hashCode() {
            return mimeType.hashCode() * 31 + Arrays.hashCode(data);
        }
    }
}
