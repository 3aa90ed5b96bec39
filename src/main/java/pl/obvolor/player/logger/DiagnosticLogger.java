/*
 * Turns a PlaybackError into analytics events through the injected PlayerEventLogger. Every error
 * produces a "playback_error" event that carries its diagnostic code, and decoder errors add a
 * second "decoder_error" event that describes the device.
 */
package pl.obvolor.player.logger;

import android.os.Build;

import java.util.HashMap;

import pl.obvolor.player.models.PlaybackError;
import pl.obvolor.player.utils.PlayerEventLogger;

public class DiagnosticLogger {
    private PlayerEventLogger logger;

    public DiagnosticLogger(PlayerEventLogger logger) {
        this.logger = logger;
    }

    /**
     * The general event is sent first for every code, and ERROR_DECODER then sends a second event,
     * so one failure can produce two events.
     */
    public void logError(PlaybackError error) {
        logErrorGeneral(error);
        switch (error.getCode()) {
            case PlaybackError.ERROR_DECODER:
                logErrorDecoder(error);
                break;
            default:
                break;
        }
    }

    private void logErrorGeneral(PlaybackError error) {
        HashMap<String, String> logDetails = new HashMap<>();
        logDetails.put("error_message", error.getDiagnosticCode());
        this.logger.logEvent("playback_error", logDetails);
    }

    private void logErrorDecoder(PlaybackError error) {
        HashMap<String, String> logDetails = new HashMap<>();
        // Joins the manufacturer, model, Android release and build fingerprint with "|" into a
        // single value.
        logDetails.put("device",
                Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.FINGERPRINT);

        this.logger.logEvent("decoder_error", logDetails);
    }
}
