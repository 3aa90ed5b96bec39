/*
 * Work is split across three threads. getVideo measures the screen bound on the caller's thread, a
 * new worker thread fetches and parses the playlist through readPlaylist and Gson, and every
 * outcome is posted through one Handler on the main looper. Calls are independent and share no
 * state, so concurrent calls each get their own worker thread and connection.
 */
package pl.obvolor.player.utils;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import pl.obvolor.player.models.JSONFile;
import pl.obvolor.player.models.VideoFile;

/**
 * Turns the video file of play options into a playable one. A JSON playlist (inline as
 * "json://playlist?data=..." or at an http(s) URL; a JSON list picks the item at the file's
 * position) is read, and its best source for this device's screen is chosen; the chosen file
 * keeps the request headers, session id and position. Other types are playable as they are. The
 * listener is called on the main thread.
 */
public class ObvoLorMediaUrlResolver {

    /**
     * Each getVideo outcome arrives through one of these methods, posted to the main looper.
     * onUrlError receives the IOException or RuntimeException raised while resolving.
     */
    public interface MediaUrlResolverListener {
        void onUrl(PlayOptions playOptions);

        void onUrlError(Exception ex);
    }

    public static void getVideo(final Context context, final PlayOptions options, final MediaUrlResolverListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final VideoFile videoFile = options.getVideoFile();
        final int type = videoFile.getContentType();
        // Content that is not JSON needs no resolution, so the original options go back unchanged.
        // They are still posted, so the listener never runs synchronously inside getVideo.
        if (type != VideoFile.TYPE_JSON && type != VideoFile.TYPE_JSON_ARRAY) {
            main.post(() -> listener.onUrl(options));
            return;
        }
        // Measured on the caller's thread before the worker starts. The landscape point is the
        // size bound handed to extractBest.
        final Point maxVideoSize = getScreenSize(context);
        // A fresh thread per call keeps network and parsing off the caller's thread.
        new Thread("ObvoLorMediaUrlResolver") {
            @Override
            public void run() {
                try {
                    String json = readPlaylist(videoFile);
                    Gson gson = new Gson();
                    // A JSON array picks the entry at the file's position; for example, position 1
                    // picks the second item. An out-of-range position throws
                    // ArrayIndexOutOfBoundsException, and malformed JSON throws a Gson
                    // RuntimeException; both reach onUrlError.
                    JSONFile jsonFile = type == VideoFile.TYPE_JSON
                            ? gson.fromJson(json, JSONFile.class)
                            : gson.fromJson(json, JSONFile[].class)[videoFile.getPosition()];
                    VideoFile resolved = VideoFileExtractor.extractBest(jsonFile, maxVideoSize, Build.VERSION.SDK_INT);
                    // A missing source becomes an IOException, so it takes the same error path as
                    // a failed download.
                    if (resolved == null) {
                        throw new IOException("no playable source in " + videoFile.getContentUri());
                    }
                    // The resolved file is a new object, so the original's headers, session id and
                    // position are copied onto it; otherwise the listener would receive a file
                    // without them.
                    resolved.setRequestHeaders(videoFile.getRequestHeaders());
                    resolved.setVideoSessionId(videoFile.getVideoSessionId());
                    resolved.setPosition(videoFile.getPosition());
                    main.post(() -> listener.onUrl(options.withVideoFile(resolved)));
                } catch (final IOException | RuntimeException e) {
                    main.post(() -> listener.onUrlError(e));
                }
            }
        }.start();
    }

    /**
     * Returns the playlist text. For the json scheme it is the data query parameter as Uri decodes
     * it; otherwise it is the body of a GET request to the URI, sent with the file's request
     * headers and read as UTF-8.
     */
    private static String readPlaylist(VideoFile videoFile) throws IOException {
        Uri uri = videoFile.getContentUri();
        // An inline playlist carries its JSON inside the URI. A missing data parameter is treated
        // as an IOException, not as an empty playlist.
        if ("json".equals(uri.getScheme())) {
            String data = uri.getQueryParameter("data");
            if (data == null) {
                throw new IOException("playlist without data: " + uri);
            }
            return data;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            Map<String, String> headers = videoFile.getRequestHeaders();
            // Headers are optional; with a null map the request is sent with only the connection's
            // defaults.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getResponseCode performs the request. Only a 2xx body is read, so a 304 or 404, for
            // example, raises an IOException that names the code.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("playlist " + uri + " answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies the body in 4096-byte chunks until read returns -1, so no content length
                // is needed.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including a bad status, after the body stream has been closed by
            // try-with-resources.
            connection.disconnect();
        }
    }

    /** The screen's size in landscape (the longer side as x). */
    private static Point getScreenSize(Context context) {
        // Independent of orientation: a 1080x2340 portrait screen and a 2340x1080 landscape screen
        // both give Point(2340, 1080).
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
    }
}
