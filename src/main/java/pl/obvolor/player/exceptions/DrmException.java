/*
 * Because it subclasses IOException, handlers for IOException also catch these DRM failures, along
 * with their cause.
 */
package pl.obvolor.player.exceptions;

import java.io.IOException;

/**
 * A licence or provisioning request to the DRM server failed.
 */
public class DrmException extends IOException {
    public DrmException(Throwable cause) {
        super(cause);
    }
}
