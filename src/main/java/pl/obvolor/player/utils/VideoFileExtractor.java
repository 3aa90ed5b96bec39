/*
 * Picks one playable video file from a parsed JSON file description by trying three codec stages
 * in order: hardware-decoded HEVC, then AVC, then HEVC with software decoding allowed. Each codec
 * stage tries its DASH source key first and a fallback key second, and hands each key to the
 * private extractBest. That method filters the key's sources by resolution and base profile, then
 * keeps the widest. Null is returned whenever a stage, a key or the whole chain yields nothing.
 */
package pl.obvolor.player.utils;

import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import com.google.android.exoplayer.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.obvolor.player.models.JSONDrm;
import pl.obvolor.player.models.JSONFile;
import pl.obvolor.player.models.JSONProfileVideo;
import pl.obvolor.player.models.JSONSource;
import pl.obvolor.player.models.VideoFile;

import timber.log.Timber;

abstract class VideoFileExtractor {

    private static VideoFile extractBest(JSONFile jsonFile, int maxWidth, int maxHeight,
                                         String sourceId, int sdkInt) {

        Map<String, List<JSONSource>> sources = jsonFile.getSources();
        if (sources == null) {
            return null;
        }

        List<JSONSource> jsonSources = sources.get(sourceId);
        if (jsonSources == null || jsonSources.isEmpty()) {
            return null;
        }

        // Filtering can empty a non-empty list, so the emptiness check is repeated below.
        jsonSources = filterSources(jsonSources, maxWidth, maxHeight, sdkInt);

        if (jsonSources.isEmpty()) {
            return null;
        }

        // The widest source wins, and ties keep the earlier entry. A candidate without a max video
        // profile is never picked. If the first entry has none, it stays selected, because the
        // null check blocks every replacement.
        JSONSource jsonSource = jsonSources.get(0);
        for (JSONSource jSource : jsonSources) {
            if (jSource.getMaxProfileVideo() != null && jsonSource.getMaxProfileVideo() != null) {
                if (jSource.getMaxProfileVideo().getResolution().getWidth() >
                        jsonSource.getMaxProfileVideo().getResolution().getWidth()) {
                    jsonSource = jSource;
                }
            }
        }

        Uri uri = Uri.parse(jsonSource.getSrc());
        VideoFile videoFile = null;

        // Both DASH keys produce type 0, with the Widevine license URL taken from the DRM block,
        // or null when the file has no DRM block.
        if ("DASH_HEVC".equals(sourceId) || "DASH".equals(sourceId)) {
            JSONDrm jsonDrm = jsonFile.getDrm();
            String drmLicUrl = jsonDrm != null ? jsonDrm.getWIDEVINE() : null;
            videoFile = new VideoFile(uri, 0, drmLicUrl);

        } else if ("".equals(sourceId) ||
                "".equals(sourceId)) {
            videoFile = new VideoFile(uri, 2);
        }

        // Subtitles are attached only when a VideoFile was built; any other source id leaves
        // videoFile null and returns null.
        if (videoFile != null) {
            videoFile.setSubtitles(jsonFile.getSubtitles());
        }

        return videoFile;
    }

    private static List<JSONSource> filterSources(List<JSONSource> jsonSources, int maxWidth, int maxHeight, int sdkInt) {
        List<JSONSource> filteredSources = new ArrayList<>();
        // Below Lollipop, if either limit is 1920 or more, both limits are capped at 1900. For
        // example, a 1920x1080 limit becomes 1900x1080, so a 1920-wide profile is then rejected.
        if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
            if (maxHeight >= 1920 || maxWidth >= 1920) {
                maxHeight = Math.min(maxHeight, 1900);
                maxWidth = Math.min(maxWidth, 1900);
            }
        }
        filterSources:
        for (JSONSource jSource : jsonSources) {
            // A source is kept only if every one of its video profiles fits within both limits and
            // is a base profile. A single failing profile drops the whole source through the
            // labelled continue. A source that has a profile but no video list is dropped, while
            // one with no profile at all is kept unchecked.
            if (jSource.getProfile() != null && jSource.getProfile().getVideo() != null) {
                for (JSONProfileVideo jProfileVideo : jSource.getProfile().getVideo()) {


                    if (jProfileVideo.getResolution().getWidth() > maxWidth ||
                            jProfileVideo.getResolution().getHeight() > maxHeight ||
                            !jProfileVideo.isBaseProfile()) {
                        continue filterSources;
                    }
                }

                filteredSources.add(jSource);
            } else if (jSource.getProfile() == null) {
                filteredSources.add(jSource);
            }
        }
        return filteredSources;
    }

    static VideoFile extractBest(JSONFile jsonFile, Point maxVideoSize, int sdkInt) {
        if (jsonFile == null) {
            return null;
        }

        Map<String, List<JSONSource>> sources = jsonFile.getSources();
        if (sources == null || sources.isEmpty()) {
            return null;
        }

        VideoFile videoFile;

        // PROFILE HEVC_HW_OPTIONAL
        Timber.d("extractBest: try HW HEVC");
        // Passing false makes this stage return null unless the HEVC decoder looks
        // hardware-accelerated.
        videoFile = extractBestHevcEncoded(jsonFile, maxVideoSize, sdkInt, false);

        // PROFILE AVC
        if (videoFile == null) {
            Timber.d("extractBest: try any AVC");
            // AVC is tried without any decoder query, so this stage depends only on which source
            // keys are present.
            videoFile = extractBestAvcEncoded(jsonFile, maxVideoSize, sdkInt);
        }

        // PROFILE HEVC_SW_OK
        if (videoFile == null) {
            Timber.d("extractBest: try SW HEVC");
            // The final stage accepts a software HEVC decoder; it repeats the same key lookups as
            // the first stage.
            videoFile = extractBestHevcEncoded(jsonFile, maxVideoSize, sdkInt, true);
        }

        Timber.d("extractBest: return VideoFile[" + videoFile + "]");
        return videoFile;
    }

    private static VideoFile extractBestHevcEncoded(JSONFile jsonFile, Point maxVideoSize, int sdkInt, boolean swDecodingOk) {

        Map<String, List<JSONSource>> sources = jsonFile.getSources();
        if (sources == null) {
            return null;
        }

        {
            // if hevc not supported
            String name = getMediaCodecName("video/hevc", true);
            if (name == null) {
                return null;
            }

            // if hw_optional test HW
            boolean isHwAcceleratorPresent = isMediaCodecProbablyHardwareAccelerated(name);
            if (!swDecodingOk && !isHwAcceleratorPresent) {
                return null;
            }
        }

        VideoFile videoFile = null;

        if (sources.containsKey("DASH_HEVC")) {
            videoFile = extractBest(jsonFile, maxVideoSize.x, maxVideoSize.y, "DASH_HEVC", sdkInt);
        }

        if (videoFile == null && sources.containsKey("")) {
            videoFile = extractBest(jsonFile, maxVideoSize.x, maxVideoSize.y, "", sdkInt);
        }

        return videoFile;
    }

    private static VideoFile extractBestAvcEncoded(JSONFile jsonFile, Point maxVideoSize, int sdkInt) {

        Map<String, List<JSONSource>> sources = jsonFile.getSources();
        if (sources == null) {
            return null;
        }

        VideoFile videoFile = null;

        if (sources.containsKey("DASH")) {
            videoFile = extractBest(jsonFile, maxVideoSize.x, maxVideoSize.y, "DASH", sdkInt);
        }

        if (videoFile == null && sources.containsKey("")) {
            videoFile = extractBest(jsonFile, maxVideoSize.x, maxVideoSize.y, "", sdkInt);
        }

        return videoFile;
    }

    /**
     * Returns the decoder name from MediaCodecUtil, or null when no decoder matches or the query
     * throws DecoderQueryException.
     */
    private static String getMediaCodecName(String mimeType, boolean secure) {
        try {
            Pair<String, MediaCodecInfo.CodecCapabilities> info = MediaCodecUtil.getMediaCodecInfo(mimeType, secure);
            return info != null ? info.first : null;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return null;
        }
    }

    /*
     * Codecs named "OMX.google.*" are treated as software decoders.
     */
    private static boolean isMediaCodecProbablyHardwareAccelerated(String codecName) {
        Timber.d("isMediaCodecProbablyHardwareAccelerated: codecName[%s] result[%s]",
                codecName, !codecName.startsWith("OMX.google."));
        return !codecName.startsWith("OMX.google.");
    }
}
