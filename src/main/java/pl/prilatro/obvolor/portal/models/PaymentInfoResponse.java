/*
 * Holds the result of a payment check: a validity flag plus an error-code string. It also carries
 * string constants to compare that code against, and two relative account-page paths.
 */
package pl.prilatro.obvolor.portal.models;

public class PaymentInfoResponse {

    public static final String GEOIP_FILTER_EU_AND_NOT_VERIFIED = "GEOIP_FILTER_EU_AND_NOT_VERIFIED";
    public static final String GEOIP_FILTER_OUTSIDE_EU_AND_EEA = "GEOIP_FILTER_OUTSIDE_EU_AND_EEA";
    /**
     * Linked to GEOIP_FILTER_EU_AND_NOT_VERIFIED by name only; nothing in this class ties the path
     * to the code.
     */
    public static final String URL_GEOIP_FILTER_EU_AND_NOT_VERIFIED = "/subscriber/my-account#phone";

    public static final String GEOIP_FILTER_FAILED = "GEOIP_FILTER_FAILED";

    public static final String CRM_ADD_TVOD_ERROR = "CRM_ADD_TVOD_ERROR";
    /**
     * Paired by name with CRM_ADD_TVOD_ERROR, again only by naming.
     */
    public static final String URL_CRM_ERROR_SUBSCRIBERS_PAYMENTS = "/subscriber/my-account#payments";

    public static final String SUBSCRIBER_PIN_BLANK = "SUBSCRIBER_PIN_BLANK";

    public static final String SUBSCRIBER_MSISDN_INVALID = "SUBSCRIBER_MSISDN_INVALID";

    /**
     * The constant's name differs from its value: getErrorCode yields "BLACKOUT_CONTENT", so
     * compare against the constant rather than a literal built from its name.
     */
    public static final String NETWORK_RESTRICTED_CONTENT = "BLACKOUT_CONTENT";

    public static final String ITEM_NOT_AVAILABLE = "ITEM_NOT_AVAILABLE";

    public static final String SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS = "SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS";

    public static final String VIDEO_NOT_EXISTS = "VIDEO_NOT_EXISTS";

    private String errorCode;
    /**
     * Independent of errorCode: nothing here forces the code to be null when valid is true, or the
     * reverse.
     */
    private boolean valid;

    public PaymentInfoResponse(String errorCode, boolean valid) {
        this.errorCode = errorCode;
        this.valid = valid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public boolean isValid() {
        return valid;
    }
}
