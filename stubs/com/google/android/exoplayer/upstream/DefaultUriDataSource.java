// Stands in for: com.google.android.exoplayer.upstream.DefaultUriDataSource of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.upstream;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads http(s) URIs with HttpURLConnection (sending the user agent; a position becomes a Range
 * request) and file URIs or plain paths from the file system. A reported transfer goes to the
 * bandwidth meter when it is a {@link DefaultBandwidthMeter}.
 */
public class DefaultUriDataSource implements UriDataSource {
    private final Context context;
    private final BandwidthMeter bandwidthMeter;
    private final String userAgent;
    private InputStream stream;
    private HttpURLConnection connection;
    private String uri;
    private long transferStartMs;
    private long bytesRead;

    public DefaultUriDataSource(Context context, String userAgent) {
        this(context, null, userAgent);
    }

    public DefaultUriDataSource(Context context, BandwidthMeter bandwidthMeter, String userAgent) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        uri = dataSpec.uri.toString();
        bytesRead = 0;
        transferStartMs = SystemClock.elapsedRealtime();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            if (dataSpec.position > 0) {
                connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-");
            }
            int code = connection.getResponseCode();
            // A plain IOException here, where ExoPlayer's HTTP source throws an
            // InvalidResponseCodeException that carries the response code.
            if (code < 200 || code > 299) {
                connection.disconnect();
                connection = null;
                throw new IOException("Response code: " + code + " for " + uri);
            }
            stream = connection.getInputStream();
            return connection.getContentLengthLong();
        }
        // Any scheme other than http, https or file, such as asset or content, becomes a file path
        // made of the whole URI string here, while ExoPlayer's source has its own readers for
        // assets and content URIs.
        File file = new File(scheme == null || "file".equals(scheme) ? dataSpec.uri.getPath() : uri);
        FileInputStream in = new FileInputStream(file);
        if (in.skip(dataSpec.position) < dataSpec.position) {
            in.close();
            throw new IOException("position beyond the end of " + file);
        }
        stream = in;
        return file.length() - dataSpec.position;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (stream == null) {
            throw new IOException("not open");
        }
        int read = stream.read(buffer, offset, length);
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public String getUri() {
        return connection != null ? connection.getURL().toString() : uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            // The meter hears of a transfer only here on close, as one sum of bytes, where
            // ExoPlayer's meter is told of bytes as they arrive.
            if (bandwidthMeter instanceof DefaultBandwidthMeter && bytesRead > 0) {
                ((DefaultBandwidthMeter) bandwidthMeter).onTransfer(transferStartMs, bytesRead);
            }
            bytesRead = 0;
        }
    }
}
