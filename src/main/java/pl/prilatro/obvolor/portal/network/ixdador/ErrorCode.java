/*
 * Maps the code strings the API sends onto constants, falling back to ERROR_UNSPECIFIED for
 * anything it does not know.
 */
package pl.prilatro.obvolor.portal.network.ixdador;

/**
 * Error codes the API returns in its error body; the value is the code as sent.
 */
public enum ErrorCode {
    ERROR_UNSPECIFIED,
    BACKOFFICE_UNAVAILABLE,
    CAPTCHA_MISMATCH,
    CAPTCHA_REQUIRED,
    COMMON_INVALID_EMAIL,
    COMMON_INVALID_MSISDN,
    DOWNLOAD_ITEMS_LIMIT_EXCEEDED,
    HTTP_SESSION_LIMIT_EXCEEDED,
    ITEM_NOT_AVAILABLE,
    ITEM_NOT_AVAILABLE_ON_PLATFORM,
    ITEM_NOT_EXISTS,
    ITEM_NOT_PAID,
    OTC_EXPIRED,
    OTC_NOT_EXISTS,
    OTC_TOO_LONG,
    OTC_TOO_SHORT,
    PARENTAL_CONTROL_LOGIN_REQUIRED,
    PROFILE_ALREADY_EXISTS,
    PROFILE_LIMIT_EXCEEDED,
    PROFILE_NAME_LENGTH_LIMIT_EXCEEDED,
    SSO_LOGIN_ERROR,
    SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
    SUBSCRIBER_INVALID_REGION,
    SUBSCRIBER_IS_SUSPENDED,
    SUBSCRIBER_LOGIN_BLANK,
    SUBSCRIBER_LOGIN_INVALID,
    SUBSCRIBER_PASSWORD_BLANK,
    SUBSCRIBER_PASSWORD_RESET_REQUIRED;

    /**
     * Holds the same text as name() and getValue(), so the three give the same result.
     */
    public final String value = name();

    public String getValue() {
        return name();
    }

    /**
     * An unknown, empty or null code gives ERROR_UNSPECIFIED.
     */
    public static ErrorCode fromString(String code) {
        // A linear, case-sensitive search over values(): SUBSCRIBER_IS_SUSPENDED matches, while
        // subscriber_is_suspended, an empty string or any new server code yields
        // ERROR_UNSPECIFIED.
        if (code != null) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.getValue().equals(code)) {
                    return errorCode;
                }
            }
        }
        return ERROR_UNSPECIFIED;
    }
}
