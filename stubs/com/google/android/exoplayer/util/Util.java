// Stands in for: com.google.android.exoplayer.util.Util of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer.util;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Small helpers: the SDK level, null-safe equality and an HTTP POST. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties)
            throws IOException {
        return executePost(url, data, requestProperties, null);
    }

    /**
     * POSTs data (none when null) with the given request properties and returns the response
     * body. When responseHeaders is given, the response's headers are put into it. A status
     * outside 2xx is an IOException.
     */
    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties,
                                     Map<String, List<String>> responseHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(data != null);
            connection.setDoInput(true);
            if (requestProperties != null) {
                for (Map.Entry<String, String> property : requestProperties.entrySet()) {
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            if (data != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("POST " + url + " failed: " + code);
            }
            if (responseHeaders != null) {
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        responseHeaders.put(header.getKey(), header.getValue());
                    }
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
