/*
 * Defines an exception that carries a Type along with the usual message and cause, so callers can
 * branch on the kind of failure and read its errorId. Every constructor sets type. When no message
 * is given, the Type's constant name becomes the message.
 */
package pl.draribex.foapp.domain.exception

open class AppException : Exception {

    /**
     * Set by every constructor and never null.
     */
    val type: Type

    @JvmOverloads
    constructor(type: Type, message: String? = type.name) : super(message) {
        this.type = type
    }

    constructor(type: Type, message: String?, cause: Throwable?) : super(message, cause) {
        this.type = type
    }

    /**
     * Delegates with type.name as the message, so the message matches the one-argument form while
     * the cause is kept.
     */
    constructor(type: Type, cause: Throwable?) : this(type, type.name, cause)

    /**
     * Each constant pairs with a short errorId string that is separate from the message.
     */
    enum class Type(val errorId: String) {
        INTERNET_DISCONNECTED("IN/S/ED"),
        PLAYER_ERROR("PL/R/OR"),
        PLAYER_ERROR_INVALID_URI("PL/R/RI"),
        PLAYER_ERROR_CONNECTION_FAILED("PL/N/ED"),
        PLAYER_ERROR_NOT_SUPPORTED_FILE("PL/T/LE"),
        SOURCE_UNAVAILABLE("SO/A/LE"),
        CATCHUP_NOT_AVAILABLE("CA/O/LE"),
        FUTURE_ITEM("FU/E/EM"),
        CAST_FAILED("CC/F/ED"),
        PLAYER_LOAD_LICENSE_FAILED("PL/I/ED"),
        PLAYER_LOAD_MANIFEST_FAILED("PL/N/ED"),
        PLAYER_ERROR_GENERIC("PL/O/IC"),
        PLAYER_ERROR_INVALID_OPERATION("PL/V/ON"),
        PLAYER_ERROR_INVALID_PARAMETER("PL/V/ER"),
        PLAYER_ERROR_INVALID_STATE("PL/I/TE"),
        PLAYER_ERROR_NO_SUCH_FILE("PL/R/LE"),
        PLAYER_ERROR_NONE("PL/R/NE"),
        PLAYER_ERROR_SEEK_FAILED("PL/R/ED"),
        PLAYER_ERROR_DEVICE_ROOTED("PL/D/ED"),
        PLAYER_PLAYLIST_DOWNLOAD_FAILED("PL/I/ED"),

        PLAYER_BAD_CONTENT_TYPE("PL/O/PE"),
        PLAYER_FAILED_DASH_HLS("PL/L/LS"),
        PLAYER_FAILED_HARDWARE_DECODING("PL/R/NG"),
        PLAYER_GENERIC_DRM_ERROR("PL/R/RM"),
        PLAYER_BAD_HTTP_STATUS("PL/H/US"),
        PLAYER_FAILED_PARSE_PLAYLIST("PL/P/ST"),
        PLAYER_GENERIC_MANIFEST_ERROR("PL/M/OR"),
        PLAYER_MEDIA_GENERIC_ERROR("PL/G/OR"),
        PLAYER_GENERIC_PLAYLIST_ERROR("PL/P/OR"),
        PLAYER_GENERIC_STORAGE_ERROR("PL/C/OR"),
        PLAYER_GENERIC_STREAMING_ERROR("PL/S/OR"),
        PLAYER_ILLEGAL_STATE("PL/E/TE"),
        PLAYER_INTERNAL_ERROR("PL/E/OR"),
        PLAYER_GENERIC_HTTP_ERROR("PL/I/OR"),
        IPRESSO("IP/R/SO")
    }

    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new exception with its own
         * stack trace and no instance is shared.
         */
        val OFFLINE: AppException
            get() = AppException(Type.INTERNET_DISCONNECTED)
    }

}
