/*
 * Shared settings for the playback tracker. The payload cap, separators, endpoint file names,
 * version tag and retry limit shape the requests that Session builds and sends. The parameter
 * names below are the query-string keys of those requests.
 */
package pl.obvolor.player.tracker;

public interface Constants {

    /**
     * Upper bound, in characters, on one batch of joined event strings. Session.collectEvents
     * flushes the batch before an append would pass it.
     */
    int MAX_EVENTS_PAYLOAD_LENGTH = 1024;

    String FIELD_SEPARATOR = ",";
    String EVENT_SEPARATOR = ";";

    /**
     * Appended directly to the configured endpoint base with no separator, so the base must carry
     * any trailing slash itself.
     */
    String EVENTS_ENDPOINT_URL = "events.gif";
    String INIT_ENDPOINT_URL = "init.gif";

    /**
     * A dashless random UUID is 32 hex characters, so this cap does not shorten it.
     */
    int SESSION_ID_MAX_LENGTH = 32;

    String TRACKDB_VERSION = "V1";

    boolean SEND_EMPTY_EVENTS = false;

    /**
     * Total tries that Session.request makes in a row before it gives up and returns false.
     */
    int MAX_ATTEMPTS = 5;

    int DELAY_BETWEEN_ATTEMPTS = 6;

    //
    // Parameters
    //
    String DEVICE_ID = "deviceId";
    String CUSTOMER_ID = "customerId";
    String SESSION_ID = "sessionId";
    String SESSION_DURATION = "sessionDuration";
    String SUBSCRIBER_ID = "subscriberId";
    String PRODUCT_ID = "productId";
    String EVENTS = "events";
    String VERSION = "version";
    String URL = "url";
    String DURATION = "duration";
    String MIME_TYPE = "mimeType";
    String RENDERER_TYPE = "rendererType";
    String PLATFORM = "platform";
    String TERMINAL = "terminal";
    String PLAYER_VERSION = "playerVersion";
    String OS = "os";
    String OS_VERSION = "osVersion";
    String MAKER = "maker";
    String AGENT = "agent";
    String AGENT_VERSION = "agentVersion";
    String REFERRER = "referrer";
}
