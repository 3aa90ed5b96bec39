/*
 * Defines a numeric scheme for playback error codes. Each ErrorCode belongs to an ErrorSpace whose
 * base is a multiple of 100, and its final number is that base plus a per-category offset.
 * AtdsPlaybackError wraps one ErrorCode and exposes the summed number and a "NAME[number]" string.
 * It offers one shared instance for each code, and PlaybackError holds one of these to report its
 * categorized code.
 */
package pl.obvolor.player.models;

public class AtdsPlaybackError {
    /**
     * Shared instances, one for each ErrorCode constant. They can be reused instead of built anew
     * because the only field is final.
     */
    public final static AtdsPlaybackError GENERIC_NETWORK = new AtdsPlaybackError(ErrorCode.GENERIC_NETWORK);
    public final static AtdsPlaybackError BAD_HTTP_STATUS = new AtdsPlaybackError(ErrorCode.BAD_HTTP_STATUS);
    public final static AtdsPlaybackError HTTP_ERROR = new AtdsPlaybackError(ErrorCode.HTTP_ERROR);
    public final static AtdsPlaybackError TIMEOUT = new AtdsPlaybackError(ErrorCode.TIMEOUT);
    public final static AtdsPlaybackError MALFORMED_DATA_URI = new AtdsPlaybackError(ErrorCode.MALFORMED_DATA_URI);

    public final static AtdsPlaybackError GENERIC_MEDIA = new AtdsPlaybackError(ErrorCode.GENERIC_MEDIA);
    public final static AtdsPlaybackError BAD_CONTENT_TYPE = new AtdsPlaybackError(ErrorCode.BAD_CONTENT_TYPE);

    public final static AtdsPlaybackError GENERIC_PLAYLIST = new AtdsPlaybackError(ErrorCode.GENERIC_PLAYLIST);
    public final static AtdsPlaybackError FAILED_DOWNLOAD_PLAYLIST = new AtdsPlaybackError(ErrorCode.FAILED_DOWNLOAD_PLAYLIST);
    public final static AtdsPlaybackError FAILED_PARSE_PLAYLIST = new AtdsPlaybackError(ErrorCode.FAILED_PARSE_PLAYLIST);
    public final static AtdsPlaybackError NO_MATCHING_VIDEO = new AtdsPlaybackError(ErrorCode.NO_MATCHING_VIDEO);

    public final static AtdsPlaybackError GENERIC_MANIFEST = new AtdsPlaybackError(ErrorCode.GENERIC_MANIFEST);
    public final static AtdsPlaybackError FAILED_DOWNLOAD_MANIFEST = new AtdsPlaybackError(ErrorCode.FAILED_DOWNLOAD_MANIFEST);
    public final static AtdsPlaybackError FAILED_PARSE_MANIFEST = new AtdsPlaybackError(ErrorCode.FAILED_PARSE_MANIFEST);

    public final static AtdsPlaybackError GENERIC_DRM = new AtdsPlaybackError(ErrorCode.GENERIC_DRM);
    public final static AtdsPlaybackError UNSUPPORTED_DRM = new AtdsPlaybackError(ErrorCode.UNSUPPORTED_DRM);
    public final static AtdsPlaybackError DEVICE_ROOTED = new AtdsPlaybackError(ErrorCode.DEVICE_ROOTED);
    public final static AtdsPlaybackError FAILED_HARDWARE_DECODING = new AtdsPlaybackError(ErrorCode.FAILED_HARDWARE_DECODING);
    public final static AtdsPlaybackError NO_LICENSE_URL = new AtdsPlaybackError(ErrorCode.NO_LICENSE_URL);
    public final static AtdsPlaybackError FAILED_FETCH_LICENSE = new AtdsPlaybackError(ErrorCode.FAILED_FETCH_LICENSE);
    public final static AtdsPlaybackError BAD_LICENSE = new AtdsPlaybackError(ErrorCode.BAD_LICENSE);

    public final static AtdsPlaybackError GENERIC_PLAYER = new AtdsPlaybackError(ErrorCode.GENERIC_PLAYER);
    public final static AtdsPlaybackError ILLEGAL_STATE = new AtdsPlaybackError(ErrorCode.ILLEGAL_STATE);
    public final static AtdsPlaybackError INTERNAL_PLAYER_ERROR = new AtdsPlaybackError(ErrorCode.INTERNAL_PLAYER_ERROR);
    public final static AtdsPlaybackError FAILED_DASH_HLS = new AtdsPlaybackError(ErrorCode.FAILED_DASH_HLS);

    /**
     * getCode dereferences this, so a null code makes getCode throw.
     */
    private final ErrorCode errorCode;

    public AtdsPlaybackError(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public int getCode() {
        return this.errorCode.getCode();
    }

    /**
     * Prints the enum constant's name followed by its summed code, e.g. TIMEOUT gives
     * "TIMEOUT[103]".
     */
    @Override
    public String toString() {
        return this.errorCode + "[" + this.errorCode.getCode() + "]";
    }

    /**
     * Bases are spaced 100 apart, so an offset must stay below 100 or its code would fall into the
     * next space's range.
     */
    public enum ErrorSpace {
        NETWORK(100),
        MEDIA(200),
        PLAYLIST(300),
        MANIFEST(400),
        STREAMING(500),
        DRM(600),
        PLAYER(700),
        STORAGE(800);

        private final int code;

        ErrorSpace(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * Constants without an explicit offset are the generic code of their space and use offset 0.
     */
    public enum ErrorCode {
        // Network errors
        GENERIC_NETWORK(ErrorSpace.NETWORK),
        BAD_HTTP_STATUS(ErrorSpace.NETWORK, 1),
        HTTP_ERROR(ErrorSpace.NETWORK, 2),
        TIMEOUT(ErrorSpace.NETWORK, 3),
        MALFORMED_DATA_URI(ErrorSpace.NETWORK, 4),

        // Media errors
        GENERIC_MEDIA(ErrorSpace.MEDIA),
        BAD_CONTENT_TYPE(ErrorSpace.MEDIA, 1),

        // Playlist errors
        GENERIC_PLAYLIST(ErrorSpace.PLAYLIST),
        FAILED_DOWNLOAD_PLAYLIST(ErrorSpace.PLAYLIST, 1),
        FAILED_PARSE_PLAYLIST(ErrorSpace.PLAYLIST, 2),
        NO_MATCHING_VIDEO(ErrorSpace.PLAYLIST, 3),

        // Manifest errors
        GENERIC_MANIFEST(ErrorSpace.MANIFEST),
        FAILED_DOWNLOAD_MANIFEST(ErrorSpace.MANIFEST, 1),
        FAILED_PARSE_MANIFEST(ErrorSpace.MANIFEST, 2),

        // DRM errors
        GENERIC_DRM(ErrorSpace.DRM),
        UNSUPPORTED_DRM(ErrorSpace.DRM, 1),
        DEVICE_ROOTED(ErrorSpace.DRM, 2),
        FAILED_HARDWARE_DECODING(ErrorSpace.DRM, 3),
        NO_LICENSE_URL(ErrorSpace.DRM, 4),
        FAILED_FETCH_LICENSE(ErrorSpace.DRM, 5),
        BAD_LICENSE(ErrorSpace.DRM, 6),

        // Player errors
        GENERIC_PLAYER(ErrorSpace.PLAYER),
        ILLEGAL_STATE(ErrorSpace.PLAYER, 1),
        INTERNAL_PLAYER_ERROR(ErrorSpace.PLAYER, 2),
        FAILED_DASH_HLS(ErrorSpace.PLAYER, 3);

        private final ErrorSpace space;
        private final int code;

        /**
         * Offset 0 makes this constant equal to the space's base, e.g. GENERIC_DRM is 600.
         */
        ErrorCode(ErrorSpace space) {
            this.space = space;
            this.code = 0;
        }

        ErrorCode(ErrorSpace space, int code) {
            this.space = space;
            this.code = code;
        }

        /**
         * Adds the space base to the offset, e.g. FAILED_FETCH_LICENSE is 600 + 5 = 605 and
         * BAD_HTTP_STATUS is 100 + 1 = 101.
         */
        public int getCode() {
            return this.space.getCode() + this.code;
        }
    }
}
