// Stands in for: com.google.android.exoplayer.ChunkNameUtil of the ExoPlayer v1 fork
// (not served by any registry).
package com.google.android.exoplayer;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Where a recording keeps its files: one directory per content id under a storage root, holding
 * the manifest, its base URL, the DRM key and its expiry, the flag files (complete, per-stream
 * complete, fatal) and small text files with the stored values (duration, progress, bitrate,
 * languages, mime, PSSH). Chunks go under "chunks/" of the content's directory on the chunk
 * storage root. A value that was never stored reads as 0 (numbers) or null.
 */
public final class ChunkNameUtil {
    private ChunkNameUtil() {
    }

    public static File getBaseDir(File storage, String contentId) {
        return new File(storage, contentId);
    }

    private static File file(File storage, String contentId, String name) {
        return new File(getBaseDir(storage, contentId), name);
    }

    public static File getManifestFile(File storage, String contentId) {
        return file(storage, contentId, "manifest.mpd");
    }

    public static File getBaseUrlFile(File storage, String contentId) {
        return file(storage, contentId, "manifest.url");
    }

    public static File getDrmFile(File storage, String contentId) {
        return file(storage, contentId, "drm.key");
    }

    public static File getDrmExpirationFile(File storage, String contentId) {
        return file(storage, contentId, "drm.expiration");
    }

    public static File getCompleteFlagFile(File storage, String contentId) {
        return file(storage, contentId, "complete");
    }

    public static File getAudioCompleteFlagFile(File storage, String contentId) {
        return file(storage, contentId, "audio.complete");
    }

    public static File getVideoCompleteFlagFile(File storage, String contentId) {
        return file(storage, contentId, "video.complete");
    }

    public static File getTextCompleteFlagFile(File storage, String contentId) {
        return file(storage, contentId, "text.complete");
    }

    /** The subtitles are stored once the text stream is complete: the same flag. */
    public static File getSubtitlesFile(File storage, String contentId) {
        return getTextCompleteFlagFile(storage, contentId);
    }

    public static File getFatalFile(File storage, String contentId) {
        return file(storage, contentId, "fatal");
    }

    /** The file a chunk of one stream kind (video/audio/text) is kept in. */
    public static File getChunkFile(File chunkStorage, String contentId, String kind, Uri uri) {
        String name = uri.getLastPathSegment() == null ? "chunk" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        String key = Integer.toHexString(uri.toString().hashCode());
        return new File(new File(getBaseDir(chunkStorage, contentId), "chunks"), kind + "-" + key + "-" + name);
    }

    public static long getDuration(File storage, String contentId) {
        return readLong(file(storage, contentId, "duration"));
    }

    public static void setDuration(File storage, String contentId, long duration) {
        write(file(storage, contentId, "duration"), String.valueOf(duration));
    }

    public static long getAudioProgress(File storage, String contentId) {
        return readLong(file(storage, contentId, "audio.progress"));
    }

    public static void setAudioProgress(File storage, String contentId, long progress) {
        write(file(storage, contentId, "audio.progress"), String.valueOf(progress));
    }

    public static long getVideoProgress(File storage, String contentId) {
        return readLong(file(storage, contentId, "video.progress"));
    }

    public static void setVideoProgress(File storage, String contentId, long progress) {
        write(file(storage, contentId, "video.progress"), String.valueOf(progress));
    }

    public static long getTextProgress(File storage, String contentId) {
        return readLong(file(storage, contentId, "text.progress"));
    }

    public static void setSubtitlesProgress(File storage, String contentId, long progress) {
        write(file(storage, contentId, "text.progress"), String.valueOf(progress));
    }

    public static long getDrmExpiration(File storage, String contentId) {
        return readLong(getDrmExpirationFile(storage, contentId));
    }

    public static void setDrmExpiration(File storage, String contentId, long expiration) {
        write(getDrmExpirationFile(storage, contentId), String.valueOf(expiration));
    }

    public static int getBitrate(File storage, String contentId) {
        return (int) readLong(file(storage, contentId, "bitrate"));
    }

    public static void setBitrate(File storage, String contentId, int bitrate) {
        write(file(storage, contentId, "bitrate"), String.valueOf(bitrate));
    }

    /** The stored audio languages, or null when none were stored. */
    public static List<String> getLangs(File storage, String contentId) {
        String value = read(file(storage, contentId, "langs"));
        if (value == null) {
            return null;
        }
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }

    public static void setLangs(File storage, String contentId, List<String> langs) {
        write(file(storage, contentId, "langs"), TextUtils.join("\n", langs));
    }

    public static String getMime(File storage, String contentId) {
        return read(file(storage, contentId, "drm.mime"));
    }

    public static void setMime(File storage, String contentId, String mime) {
        write(file(storage, contentId, "drm.mime"), mime);
    }

    public static byte[] getPssh(File storage, String contentId) {
        File f = file(storage, contentId, "drm.pssh");
        try {
            return f.exists() ? FileUtils.readFileToByteArray(f) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void setPssh(File storage, String contentId, byte[] pssh) {
        try {
            FileUtils.writeByteArrayToFile(file(storage, contentId, "drm.pssh"), pssh);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long readLong(File f) {
        String value = read(f);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String read(File f) {
        try {
            return f.exists() ? FileUtils.readFileToString(f, StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void write(File f, String value) {
        try {
            FileUtils.writeStringToFile(f, value, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + f, e);
        }
    }
}
