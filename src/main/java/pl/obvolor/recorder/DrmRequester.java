/*
 * Restores an offline Widevine license for stored content in two asynchronous stages.
 * restoreDrmKey turns the options into a video file and asks the media URL resolver for the
 * playlist; on success makeRequest opens a local Widevine session manager, passing it the MIME
 * type and PSSH read from the storage directory for the content id. When the key is added, the key
 * set id and license headers are saved, the manager is closed and the callback reports success. A
 * resolver failure is reported as error code 2; a session or unsupported-DRM failure is reported
 * as code 4.
 */
package pl.obvolor.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.ChunkNameUtil;
import com.google.android.exoplayer.WidevineStoringDrmCallback;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;

import pl.obvolor.player.ObvoLorPlayer;
import pl.obvolor.player.exceptions.NotifyDeveloperException;
import pl.obvolor.player.models.VideoFile;
import pl.obvolor.player.utils.PlayOptions;
import pl.obvolor.player.utils.ObvoLorMediaUrlResolver;

import timber.log.Timber;

public class DrmRequester {

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object; DRM
     * events are delivered on that looper, so construction must happen on a thread that has one.
     */
    private final Handler mainHandler = new Handler();
    private final LocalRecordManager localRecordManager;

    public DrmRequester(LocalRecordManager localRecordManager) {
        this.localRecordManager = localRecordManager;
    }


    /**
     * Returns immediately; the result arrives later through the callback. drmRequestOptions must
     * not be null, and its playlist URL is passed to Uri.parse.
     */
    public void restoreDrmKey(final Context context, final String contentId, final DrmRequestOptions drmRequestOptions,
        final LocalRecordManager.DrmRequestCallback callback) {
        log("restoreDrmKey: " + contentId + "\n" + drmRequestOptions);
        VideoFile videoFile;
        // A missing position selects the single-item video type; a given position selects the list
        // type and records the position on the video file.
        if (drmRequestOptions.getPlaylistPosition() == null) {
            log("type json " + drmRequestOptions.getPlaylistUrl());
            videoFile = new VideoFile(Uri.parse(drmRequestOptions.getPlaylistUrl()), 10);
        } else {
            log("type json list " + drmRequestOptions.getPlaylistUrl() + " @ " + drmRequestOptions.getPlaylistPosition());
            videoFile = new VideoFile(Uri.parse(drmRequestOptions.getPlaylistUrl()), 11);
            videoFile.setPosition(drmRequestOptions.getPlaylistPosition());
        }
        // The caller's headers and session id travel on the video file handed to the resolver.
        videoFile.setRequestHeaders(drmRequestOptions.getRequestHeaders());
        videoFile.setVideoSessionId(drmRequestOptions.getVideoSessionId());
        // These options are used only to resolve the playlist: adaptive seek and the root check
        // are off, and Timber logging follows the debuggable flag.
        PlayOptions playOptions = PlayOptions.builder()
            .withAdaptiveSeek(false)
            .withRootCheck(false)
            .withTimberLog(localRecordManager.isDebuggable())
            .withVideoFile(videoFile)
            .build();
        log("get playlist...");

        ObvoLorMediaUrlResolver.getVideo(context, playOptions, new ObvoLorMediaUrlResolver.MediaUrlResolverListener() {
            @Override
            public void onUrl(PlayOptions playOptions) {
                log("on Url: " + playOptions);
                // Two ids are in play: the resolved file's content id goes to the DRM callback,
                // while the caller's contentId names the local files and the stored headers.
                makeRequest(playOptions.getVideoFile(), contentId, drmRequestOptions.getVideoSessionId(),
                    drmRequestOptions.getLicenseTimeout(), callback);
            }

            @Override
            public void onUrlError(Exception e) {
                log("on url error " + e);
                // If resolution fails, no DRM request is made.
                callback.onError(new LrmError(2, e));
            }
        });
    }

    private void makeRequest(VideoFile videoFile, final String contentId, String videoSessionId, Long licenseTimeout,
        final LocalRecordManager.DrmRequestCallback callback) {
        log("prepare callback");
        // The callback is given the DRM file path for contentId inside the storage directory,
        // where the key set id is stored later.
        final WidevineStoringDrmCallback widevineStoringDrmCallback =
            new WidevineStoringDrmCallback(videoFile.getContentId(),
                videoSessionId, licenseTimeout,
                ChunkNameUtil.getDrmFile(localRecordManager.getStorageDir(), contentId));
        // Lets the listeners close the session manager they belong to once the result is known.
        final StreamingDrmSessionManager[] openedManager = new StreamingDrmSessionManager[1];
        try {
            log("create streaming manager");
            // The manager is put into the holder before open() runs, so both listeners find it
            // when their events arrive.
            StreamingDrmSessionManager drmSessionManager = openedManager[0] = StreamingDrmSessionManager.newLocalWidevineInstance(
                mainHandler.getLooper(),
                widevineStoringDrmCallback, null, mainHandler, new StreamingDrmSessionManager.EventListener() {
                    @Override
                    public void onDrmKeysLoaded() {
                        log("DRM key loaded -----------------------------------");
                    }

                    @Override
                    public void onDrmSessionManagerError(Exception e) {
                        log("DRM key load error -----------------------------------");
                        e.printStackTrace();
                        // The session is closed before the error is reported.
                        openedManager[0].close();
                        callback.onError(new LrmError(4, e));
                    }
                },
                new StreamingDrmSessionManager.OnKeyAddedListener() {
                    @Override
                    public void keyAdded(byte[] keySetId) {
                        log("DRM !!! key added to store " + keySetId);
                        // The key set id is persisted and the license headers are saved under
                        // contentId; only then is the session closed and success reported.
                        widevineStoringDrmCallback.storeKeySetId(keySetId);
                        localRecordManager.storeHeaders(contentId, widevineStoringDrmCallback.getHeaders());
                        openedManager[0].close();
                        callback.onSuccess();
                    }
                });
            // The security level is logged before and after the optional change so the effect of
            // forcing L3 can be seen.
            Timber.i("securityLevel before" + drmSessionManager.getPropertyString("securityLevel"));
            // On devices flagged with a hardware decoder error the session is downgraded to L3; if
            // the change is refused, the refusal is printed and the request continues at the
            // current level.
            if (ObvoLorPlayer.hasHardwareDecoderError(localRecordManager.getContext())) {
                try {
                    drmSessionManager.setPropertyString("securityLevel", "L3");
                } catch (IllegalStateException exception) {
                    new NotifyDeveloperException("L3 refused", exception).printStackTrace();
                }
            }
            Timber.i("securityLevel after" + drmSessionManager.getPropertyString("securityLevel"));

            // Builds init data from the MIME type and PSSH saved for this content, keyed by the
            // Widevine UUID; open() starts the key request, whose outcome comes back through the
            // listeners above.
            DrmInitData.Mapped map = new DrmInitData.Mapped();
            String mime = ChunkNameUtil.getMime(localRecordManager.getStorageDir(), contentId);
            byte[] pssh = ChunkNameUtil.getPssh(localRecordManager.getStorageDir(), contentId);
            log("mime: " + mime);
            log("pssh: " + pssh);
            map.put(StreamingDrmSessionManager.WIDEVINE_UUID,
                new DrmInitData.SchemeInitData(mime, pssh));
            log("request key...");
            drmSessionManager.open(map);
        } catch (UnsupportedDrmException e) {
            e.printStackTrace();
            callback.onError(new LrmError(4, e));
        }
    }

    /**
     * Adds a fixed class prefix so these messages can be filtered in the Timber output.
     */
    private void log(String msg) {
        Timber.i("DrmRequester: " + msg);
    }
}
