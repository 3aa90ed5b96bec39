/*
 * Error report handed to LrmCallback.onItemError. It holds an integer type code from the constants
 * below, an optional cause, and a recoverable flag that the constructor fixes from the type. Only
 * network and out-of-storage errors count as recoverable.
 */
package pl.obvolor.recorder;

public class LrmError {
    public static final int OUT_OF_STORAGE_SPACE_ERROR = 0;
    public static final int NETWORK_ERROR = 1;
    public static final int PLAYLIST_ERROR = 2;
    public static final int BAD_STREM_ERROR = 3;
    public static final int DRM_ERROR = 4;
    public static final int UNKNOWN_ERROR = 5;
    public static final int MAINFEST_ERROR = 6;

    private final int type;
    private final boolean recoverable;
    private final Throwable reason;

    /**
     * Builds an error with no cause.
     */
    LrmError(int type) {
        this(type, null);
    }

    /**
     * recoverable follows from the type alone; every other code, including numbers not listed
     * above, is unrecoverable.
     */
    LrmError(int type, Throwable reason) {
        this.type = type;
        this.reason = reason;
        switch (getType()) {
            case LrmError.NETWORK_ERROR:
                recoverable = true;
                break;
            case LrmError.OUT_OF_STORAGE_SPACE_ERROR:
                recoverable = true;
                break;
            default:
                recoverable = false;
        }
    }

    public int getType() {
        return type;
    }

    public Throwable getReason() {
        return reason;
    }

    public boolean hasReason() {
        return reason != null;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    /**
     * A network error with no cause renders as "type: NETWORK_ERROR (1)", a newline, "recoverable:
     * true" and a newline. An unlisted code leaves out the name, and a cause adds a space and its
     * message.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("type: ");
        switch (getType()) {
            case LrmError.DRM_ERROR:
                sb.append("DRM_ERROR ");
                break;
            case LrmError.MAINFEST_ERROR:
                sb.append("MAINFEST_ERROR ");
                break;
            case LrmError.BAD_STREM_ERROR:
                sb.append("BAD_STREM_ERROR ");
                break;
            case LrmError.PLAYLIST_ERROR:
                sb.append("PLAYLIST_ERROR ");
                break;
            case LrmError.NETWORK_ERROR:
                sb.append("NETWORK_ERROR ");
                break;
            case LrmError.OUT_OF_STORAGE_SPACE_ERROR:
                sb.append("OUT_OF_STORAGE_SPACE_ERROR ");
                break;
            case LrmError.UNKNOWN_ERROR:
                sb.append("UNKNOWN_ERROR ");
                break;
        }
        sb.append("(");
        sb.append(getType());
        sb.append(")\n");
        sb.append("recoverable: ");
        sb.append(recoverable);
        sb.append("\n");
        if (hasReason()) {
            sb.append(" ");
            sb.append(getReason().getMessage());
        }

        return sb.toString();
    }
}
