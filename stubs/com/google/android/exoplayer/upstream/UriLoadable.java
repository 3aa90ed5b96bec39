// Stands in for: com.google.android.exoplayer.upstream.UriLoadable of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

/** Loads an object from a URI; here only its parser contract. */
public final class UriLoadable {
    /**
     * Cannot be built, unlike ExoPlayer's loadable class.
     */
    private UriLoadable() {
    }

    /** Turns the bytes read from connectionUrl into an object. */
    public interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }
}
