/*
 * Lists the error codes reported to tracking, each with a fixed numeric encoding grouped in blocks
 * of hundreds (101–104, 201, 301–303, 401–402, 601–606, 701–703, 902). fromPlaybackError turns a
 * player error into one of these constants.
 */
package pl.prilatro.obvolor.portal.managers.tracking;

import pl.obvolor.player.models.PlaybackError;

@SuppressWarnings("unused")
public enum TrackingEventError {
    BAD_HTTP_STATUS(101),
    HTTP_ERROR(102),
    TIMEOUT(103),
    MALFORMED_DATA_URI(104),
    BAD_CONTENT_TYPE(201),
    FAILED_DOWNLOAD_PLAYLIST(301),
    FAILED_PARSE_PLAYLIST(302),
    NO_MATCHING_VIDEO(303),
    FAILED_DOWNLOAD_MANIFEST(401),
    FAILED_PARSE_MANIFEST(402),
    UNSUPPORTED_DRM(601),
    DEVICE_ROOTED(602),
    FAILED_HARDWARE_DECODING(603),
    NO_LICENSE_URL(604),
    FAILED_FETCH_LICENSE(605),
    BAD_LICENSE(606),
    ILLEGAL_STATE(701),
    INTERNAL_PLAYER_ERROR(702),
    FAILED_DASH_HLS(703),
    WATCHING_TOO_LONG(902);

    /**
     * This is the value passed in each declaration, not the ordinal, so reordering the constants
     * leaves the codes unchanged.
     */
    private final int encoding;

    TrackingEventError(int encoding) {
        this.encoding = encoding;
    }

    public int getEncoding() {
        return encoding;
    }

    // Maps player error codes to tracking errors; unknown codes count as HTTP errors
    public static TrackingEventError fromPlaybackError(final PlaybackError playbackError){
        // playbackError must be non-null because its code is read directly. For example, code 10
        // gives TIMEOUT, whose encoding is 103, and code 5 falls to the default.
        switch (playbackError.getCode())
        {
            case 1:
                return NO_MATCHING_VIDEO;
            case 2:
                return ILLEGAL_STATE;
            case 3:
                return DEVICE_ROOTED;
            case 4:
                return UNSUPPORTED_DRM;
            case 6:
                return BAD_CONTENT_TYPE;
            case 9:
                return MALFORMED_DATA_URI;
            case 10:
                return TIMEOUT;
            case 11:
                return FAILED_PARSE_MANIFEST;
            case 12:
                return INTERNAL_PLAYER_ERROR;
            case 13:
                return FAILED_HARDWARE_DECODING;
            default:
                return HTTP_ERROR;
        }
    }

}
