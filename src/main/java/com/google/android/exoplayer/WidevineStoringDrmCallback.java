/*
 * A Widevine DRM callback whose constructor rewrites the license URL so that it requests a
 * persistent license, optionally with a duration, before passing it to the superclass. The URL is
 * built by makeRequestPersistent and then logged by logDrmUrl. storeKeySetId writes a received key
 * set id to the file given at construction.
 */
package com.google.android.exoplayer;

import android.media.MediaDrm;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

import pl.obvolor.player.players.exo.WidevineDrmCallback;

import timber.log.Timber;

public class WidevineStoringDrmCallback extends WidevineDrmCallback {
    public static String PERSISTENT_PARAM_KEY = "persist";
    public static String LICENSE_TIMEOUT_PARAM_KEY = "duration";
    private static final String PERSISTENT_PARAM_VAL = "true";
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private final File destFile;
    private final Map<String, List<String>> headers = new HashMap<String, List<String>>();

    public WidevineStoringDrmCallback(String defaultUrl, String customData, Long licenseTimeout, File file) {
        super(logDrmUrl(makeRequestPersistent(defaultUrl, licenseTimeout)), customData);
        destFile = file;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        // Returns the same mutable map on every call; it stays empty unless a caller adds entries.
        return headers;
    }

    private static String logDrmUrl(String defaultUrl) {
        Timber.i("FINAL DRM URL: " + defaultUrl);
        return defaultUrl;
    }

    /**
     * For example, "lic?a=1" with licenseTimeout 3600 becomes
     * "lic?a=1&persist=true&duration=3600".
     */
    private static String makeRequestPersistent(String defaultUrl, Long licenseTimeout) {
        Uri uri = Uri.parse(defaultUrl);
        String isPersisted = uri.getQueryParameter(PERSISTENT_PARAM_KEY);
        // If a non-empty persist value is already present, the URL is returned unchanged, and no
        // duration is added even when licenseTimeout is set.
        if (!TextUtils.isEmpty(isPersisted)) return defaultUrl;
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(PERSISTENT_PARAM_KEY, PERSISTENT_PARAM_VAL);
        Uri uriWithPersist = builder.build();
        if(licenseTimeout != null){
            builder = uriWithPersist.buildUpon();
            builder.appendQueryParameter(LICENSE_TIMEOUT_PARAM_KEY, licenseTimeout+"");
            uriWithPersist = builder.build();
        }
        return uriWithPersist.toString();
    }


    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xFF stops
     * negative bytes from sign-extending, so byte -1 gives "FF".
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
        return super.executeKeyRequest(uuid, request);
    }

    public void storeKeySetId(byte[] keySetId) {
            Timber.i("DRMBD< " + keySetId.length + " bytes");
            Timber.i("saving received key response");
            try {
                // Overwrites destFile with the raw bytes. A write failure is only printed, and
                // "key saved" is still logged afterwards.
                FileUtils.writeByteArrayToFile(destFile, keySetId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Timber.i("key saved");
    }

}
