/*
 * Holds one playback failure and does not change after construction. It stores a small integer
 * code from the constants below, a recoverable or severe type, a message, an optional exception,
 * the device's root status and security level, and the AtdsPlaybackError with the categorized
 * code. DiagnosticLogger branches on getCode and logs getDiagnosticCode.
 */
package pl.obvolor.player.models;

public class PlaybackError {
    /**
     * These ERROR_ values are passed as the code argument. A code must stay within two digits to
     * keep the diagnostic string at a fixed width.
     */
    public static final int ERROR_WARNING = 98;
    public static final int ERROR_GENERAL = 99;

    public static final int ERROR_NO_MATCHING_VIDEO = 1;
    public static final int ERROR_ILLEGAL_STATE = 2;
    public static final int ERROR_DEVICE_ROOTED = 3;

    public static final int ERROR_HTTP_DATA_SOURCE = 8;
    public static final int ERROR_MALFORMED_URL = 9;
    public static final int ERROR_SOCKET_TIMEOUT = 10;

    public static final int ERROR_PARSER_EXCEPTION = 11;
    public static final int ERROR_EXOPLAYER = 12;
    public static final int ERROR_DECODER = 13;
    public static final int ERROR_DOWNLOAD_VIDEO_DEFINITION = 7;

    public static final int ERROR_UNSUPPORTED_DRM = 4;
    public static final int ERROR_INVALID_RESPONSE_CODE = 5;
    public static final int ERROR_INVALID_CONTENT_TYPE = 6;

    // Normal (recoverable) Error
    public static final int TYPE_RECOVERABLE = 1;
    // Severe (non-recoverable) Error
    public static final int TYPE_SEVERE = 0;

    private final int code;
    private final int type;
    private final String msg;
    private final Exception exception;
    private final boolean isRooted;
    private final int securityLevel;
    private final AtdsPlaybackError atdsPlaybackError;

    public PlaybackError(int code, String msg, int type, Exception exception, boolean isRooted, int securityLevel, AtdsPlaybackError atdsPlaybackError) {
        this.code = code;
        this.msg = msg;
        this.type = type;
        this.exception = exception;
        this.isRooted = isRooted;
        this.securityLevel = securityLevel;
        this.atdsPlaybackError = atdsPlaybackError;
    }

    public int getCode() {
        return this.code;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public Exception getException() {
        return this.exception;
    }

    /**
     * Pads the code to two digits, then adds a root digit and the security level, e.g. code 13 on
     * a rooted device with level 1 gives "1311", and code 4, not rooted, level 3 gives "0403".
     * %01d is only a minimum width, so a level above 9 lengthens the string.
     */
    public String getDiagnosticCode() {
        return String.format("%02d%01d%01d", this.code, isRooted ? 1 : 0, this.securityLevel);
    }

    /**
     * This getter and the next one dereference atdsPlaybackError, so both throw if the constructor
     * received null.
     */
    public int getAtdsErrorCode() {
        return atdsPlaybackError.getCode();
    }

    public String getAtdsErrorString() {
        return atdsPlaybackError.toString();
    }
}
