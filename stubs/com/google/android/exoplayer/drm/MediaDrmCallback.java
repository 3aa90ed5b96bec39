// Stands in for: com.google.android.exoplayer.drm.MediaDrmCallback of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.drm;

import android.media.MediaDrm;

import java.util.UUID;

/** Carries a MediaDrm's provisioning and key requests to their servers. */
public interface MediaDrmCallback {
    byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception;
}
