/*
 * Models an HTTP error response as a Throwable carrying the status code, a typed error kind, the
 * raw server string and optional id and message. The secondary constructor maps the raw string
 * onto ErrorType, falling back to UNKNOWN. The helper methods classify the code by range and build
 * a compact label for logging.
 */
package pl.draribex.foapp.domain.exception

@Suppress("ComplexMethod")
class NetworkException(
    val code: Int = FAKE_CODE,
    val errorType: ErrorType,
    val rawErrorType: String? = null,
    val errorId: String? = null,
    val errorMessage: String? = null
) : Throwable("http.code=$code errorType=$errorType rawErrorType=$rawErrorType") {

    /**
     * Raw string first: errorType is derived from it, while the raw value is kept unchanged for
     * toShortString.
     */
    constructor(
        code: Int,
        rawErrorType: String?,
        errorId: String?,
        errorMessage: String?
    ) : this(
        code = code,
        errorType = parseRawType(rawErrorType),
        rawErrorType = rawErrorType,
        errorId = errorId,
        errorMessage = errorMessage
    )

    /**
     * Any 4xx code; FAKE_CODE (0) matches neither this range nor the server range.
     */
    fun isBadRequest(): Boolean {
        return (code in 400..499)
    }

    fun isServerSide(): Boolean {
        return (code in 500..599)
    }

    /**
     * Prefers the raw server string over the enum name, so an unrecognised "FOO" with code 403
     * gives "403:FOO" rather than "403:UNKNOWN".
     */
    fun toShortString(): String {
        val errorTypeStatus = rawErrorType ?: errorType.name
        return "$code:$errorTypeStatus"
    }

    companion object {
        /**
         * Default code for errors built locally rather than from an HTTP response.
         */
        const val FAKE_CODE = 0

        private fun parseRawType(rawErrorType: String?): ErrorType {
            return try {
                if (rawErrorType != null) {
                    // valueOf needs an exact, case-sensitive match on the constant name and throws
                    // when none matches, so the catch below sends any unmatched string to UNKNOWN.
                    ErrorType.valueOf(rawErrorType)
                } else
                    ErrorType.UNKNOWN
            } catch (e: Throwable) {
                println("not know error type $rawErrorType fallback to UNKNOWN")
                ErrorType.UNKNOWN
            }
        }

        /**
         * The getter builds a new instance with code 0 on every access.
         */
        val ITEM_NOT_FOUND: NetworkException
            get() = NetworkException(errorType = ErrorType.ITEM_NOT_FOUND)
    }

    /**
     * Constant names must match the server strings exactly for parseRawType to map them; UNKNOWN
     * is the fallback for null or unmatched values.
     */
    enum class ErrorType {
        AGREEMENTS_NOT_ALL_ACCEPTED,
        AUTHENTICATION_REQUIRED,
        COMMON_INVALID_EMAIL,
        COMMON_INVALID_MSISDN,
        DEVICE_NOT_EXISTS,
        DEVICE_LOGGED_OUT,
        GEOIP_FILTER_OUTSIDE_EU_AND_EEA,
        GEOIP_FILTER_FAILED,
        GEOIP_FILTER_EU_AND_NOT_VERIFIED,
        HTTP_SESSION_EXPIRED,
        HTTP_SESSION_LIMIT_EXCEEDED,
        ITEM_NOT_FOUND,
        ITEM_NOT_AVAILABLE,
        ITEM_NOT_EXISTS,
        ITEM_NOT_PAID,
        MSISDN_COUNRTY_PREFIX_INVALID,
        MSISDN_PAYMENT_INVALID,
        PAYMENT_EXISTS,
        OTC_NOT_VERIFIED,
        PROFILE_ALREADY_EXISTS,
        PROFILE_LIMIT_EXCEEDED,
        PROFILE_NAME_LENGTH_LIMIT_EXCEEDED,
        SERVER_SIDE_ERROR,
        SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
        SUBSCRIBER_INVALID_PIN,
        SUBSCRIBER_INVALID_REGION,
        SUBSCRIBER_IS_SUSPENDED,
        SUBSCRIBER_LOGIN_BLANK,
        SUBSCRIBER_LOGIN_INVALID,
        SUBSCRIBER_DATE_OF_BIRTH_BLANK,
        SUBSCRIBER_DATE_OF_BIRTH_INVALID,
        SUBSCRIBER_GENDER_BLANK,
        SUBSCRIBER_GENDER_INVALID,
        SUBSCRIBER_NOT_ACTIVE,
        SUBSCRIBER_NOT_EXISTS,
        SUBSCRIBER_EMAIL_EXISTS,
        SUBSCRIBER_MSISDN_EXISTS,
        SUBSCRIBER_PASSWORD_BLANK,
        SUBSCRIBER_PASSWORD_RESET_REQUIRED,
        SUBSCRIBER_PASSWORD_TOKEN_BLANK,
        SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS,
        SUBSCRIBER_PASSWORD_TOKEN_EXPIRED,
        PASSWORD_INVALID_LENGTH,
        PASSWORD_TOO_LESS_UNIQUE_CHARACTERS,
        PASSWORD_EQUIVALENT,
        PASSWORD_COMMON,
        SSO_PASSWORD_POLICY,
        SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS,
        VIDEO_NOT_EXISTS,
        VIDEO_SESSION_EXPIRED,
        CAPTCHA_BLANK,
        CAPTCHA_MISMATCH,
        DOWNLOAD_ITEM_NOT_EXISTS,
        BUNDLE_UPSELL_UNAVAILABLE,
        OTC_EXPIRED,
        OTC_NOT_EXISTS,
        OTC_TOO_LONG,
        OTC_TOO_SHORT,

        UNKNOWN
    }
}
