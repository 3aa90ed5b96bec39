// Stands in for: com.google.android.exoplayer.util.ManifestFetcher of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loads a manifest from its URL on a background thread and parses it; the result goes to the
 * callback on the given looper and is kept as the current manifest. A manifest got elsewhere can
 * be handed in with {@link #onSingleFetchCompleted}.
 */
public class ManifestFetcher<T> {
    private final String manifestUrl;
    private final UriDataSource uriDataSource;
    private final UriLoadable.Parser<T> parser;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private volatile T manifest;
    private volatile long manifestLoadCompleteTimestamp;

    public ManifestFetcher(String manifestUrl, UriDataSource uriDataSource, UriLoadable.Parser<T> parser) {
        this(manifestUrl, uriDataSource, parser, null, null);
    }

    public ManifestFetcher(String manifestUrl, UriDataSource uriDataSource, UriLoadable.Parser<T> parser,
                           Handler eventHandler, EventListener eventListener) {
        this.manifestUrl = manifestUrl;
        this.uriDataSource = uriDataSource;
        this.parser = parser;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public T getManifest() {
        return manifest;
    }

    public long getManifestLoadCompleteTimestamp() {
        return manifestLoadCompleteTimestamp;
    }

    public void onSingleFetchCompleted(T result, long loadCompleteTimestamp) {
        manifest = result;
        manifestLoadCompleteTimestamp = loadCompleteTimestamp;
    }

    /** Loads the manifest once; the callback runs on callbackLooper. */
    public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
        // One plain thread per call with no Loader, and nothing here refreshes the manifest later,
        // while ExoPlayer's fetcher also offers requestRefresh, enable and disable for live
        // updates.
        final Handler callbackHandler = new Handler(callbackLooper);
        notify(() -> eventListener.onManifestRefreshStarted());
        new Thread("ManifestFetcher") {
            @Override
            public void run() {
                try {
                    final T result = load();
                    final long timestamp = SystemClock.elapsedRealtime();
                    callbackHandler.post(() -> {
                        onSingleFetchCompleted(result, timestamp);
                        ManifestFetcher.this.notify(() -> eventListener.onManifestRefreshed());
                        callback.onSingleManifest(result);
                    });
                } catch (final IOException e) {
                    callbackHandler.post(() -> {
                        ManifestFetcher.this.notify(() -> eventListener.onManifestError(e));
                        callback.onSingleManifestError(e);
                    });
                }
            }
        }.start();
    }

    private T load() throws IOException {
        if (manifestUrl == null) {
            throw new IOException("no manifest URL");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            uriDataSource.open(new DataSpec(Uri.parse(manifestUrl)));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = uriDataSource.read(buffer, 0, buffer.length)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            uriDataSource.close();
        }
        String connectionUrl = uriDataSource.getUri() != null ? uriDataSource.getUri() : manifestUrl;
        return parser.parse(connectionUrl, new ByteArrayInputStream(bytes.toByteArray()));
    }

    private void notify(Runnable event) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(event);
        }
    }

    public interface EventListener {
        void onManifestRefreshStarted();

        void onManifestRefreshed();

        void onManifestError(IOException e);
    }

    public interface ManifestCallback<T> {
        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }
}
