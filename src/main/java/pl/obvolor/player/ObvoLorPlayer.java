/*
 * Static, process-wide player settings that need no instance. The version and header accessors
 * return fields directly. The hardware decoder check reads the player's private preferences
 * through the supplied context on every call, so nothing is cached here.
 */
package pl.obvolor.player;

import android.content.Context;

import java.util.Map;

/**
 * The legacy player's process-wide settings: its version, the headers sent with every licence
 * request, and whether this device is known to fail with hardware decoding.
 */
public class ObvoLorPlayer {
    static final String LIBRARY_VERSION = "1.5.16";
    static final String PREFERENCES = "pl.obvolor.player";
    static final String KEY_HARDWARE_DECODER_ERROR = "hardwareDecoderError";

    private static Map<String, String> licenceServerHeaders;

    public static String getLibraryVersion() {
        return LIBRARY_VERSION;
    }

    /**
     * The extra headers for licence server requests, or null when none are set.
     */
    public static Map<String, String> getLicenceServerHeaders() {
        return licenceServerHeaders;
    }

    /**
     * Whether a hardware decoder error was recorded on this device (kept in the player's
     * preferences), so that software-level decoding and DRM are to be used.
     */
    public static boolean hasHardwareDecoderError(Context context) {
        // Opens the private preferences file named by PREFERENCES; the result is false until the
        // flag has been written there.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(KEY_HARDWARE_DECODER_ERROR, false);
    }
}
