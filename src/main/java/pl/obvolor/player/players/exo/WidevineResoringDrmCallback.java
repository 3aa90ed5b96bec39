package pl.obvolor.player.players.exo;

import android.media.MediaDrm;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

/**
 * Replays a key response saved in destFile instead of contacting the licence server.
 */
public class WidevineResoringDrmCallback extends WidevineDrmCallback {

    private final File destFile;
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String bytesToHex(byte[] bytes) {
        // Two hex characters per byte, so {0x0A, 0xFF} gives "0AFF".
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public WidevineResoringDrmCallback(String defaultUri, String videoSessionId, File destFile) {
        super(defaultUri, videoSessionId);
        this.destFile = destFile;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
        Timber.i("restoring previous key response");
        // A missing or unreadable file surfaces as IOException to the caller.
        byte[] result = FileUtils.readFileToByteArray(destFile);
        Timber.i("response restored! >" + bytesToHex(result));
        return result;
    }

}
