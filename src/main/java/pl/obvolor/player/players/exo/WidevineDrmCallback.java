package pl.obvolor.player.players.exo;

import android.media.MediaDrm;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pl.obvolor.player.ObvoLorPlayer;
import pl.obvolor.player.exceptions.DrmException;

import timber.log.Timber;

/**
 * Performs Widevine provisioning and licence requests over HTTP POST. A constructor-supplied
 * licence URI is used when the key request carries none.
 */
public class WidevineDrmCallback implements MediaDrmCallback {

    private final String defaultUri;

    private final String videoSessionId;

    public WidevineDrmCallback(String defaultUri, String videoSessionId) {
        this.defaultUri = defaultUri;
        this.videoSessionId = videoSessionId;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws DrmException {
        // The provisioning payload travels in the query string, so the POST itself is sent with no
        // body.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        Timber.i("executeProvisionRequest " + url);

        try {
            return Util.executePost(url, null, null);
        } catch (IOException e) {
            // IOException is rewrapped as DrmException; the declared IOException still covers
            // callers because only the message type changes.
            throw new DrmException(e);
        }
    }

    protected Map<String, List<String>> getHeaders() {
        return null;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
        String url = request.getDefaultUrl();
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL from the key request falls back to defaultUri.
            url = defaultUri;
        }
        HashMap<String, String> requestProperties = new HashMap<String, String>();
        requestProperties.put("Content-Type", "application/octet-stream");

        // Player-wide licence headers are added after Content-Type, so a header with the same name
        // overrides it.
        Map<String, String> headers = ObvoLorPlayer.getLicenceServerHeaders();
        if (headers != null)
            requestProperties.putAll(headers);

        url = addVideoSessionIdIfNeeded(Uri.parse(url), videoSessionId).toString();
        Timber.i("executeKeyRequest " + url);
        if (url.startsWith("//"))
            url = "http:" + url;

        try {
            return Util.executePost(url, request.getData(), requestProperties, getHeaders());
        } catch (IOException e) {
            throw new DrmException(e);
        }
    }

    /**
     * True only when a non-empty default licence URI was supplied.
     */
    public boolean isContentId() {
        return defaultUri != null && !defaultUri.isEmpty();
    }

    private static Uri addVideoSessionIdIfNeeded(Uri uri, String videoSessionId) {
        if (TextUtils.isEmpty(videoSessionId))
            return uri;
        // An existing non-empty videoSessionId parameter is kept, so the id is never appended
        // twice.
        if (TextUtils.isEmpty(uri.getQueryParameter("videoSessionId"))) {
            return uri.buildUpon().appendQueryParameter("videoSessionId", videoSessionId).build();
        } else {
            return uri;
        }
    }
}
