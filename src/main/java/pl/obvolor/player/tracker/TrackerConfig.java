/*
 * Holds device and session details as one mutable object. create fills the device fields from
 * Build data and the secure Android ID, then chainable setters fill or replace the rest. toJson
 * and fromJson turn the object into JSON and back through Gson, which reads and writes the fields
 * directly, private productId included. Fields left unset stay null or 0, and Gson by default
 * omits null fields from the JSON.
 */
package pl.obvolor.player.tracker;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Map;

import com.google.gson.GsonBuilder;

import pl.obvolor.player.ObvoLorPlayer;

public class TrackerConfig {

    /**
     * Each constant carries an upper-case string used by toString and equalsName. For example,
     * Phone.toString() is "PHONE" and equalsName("PHONE") is true, while equalsName("Phone") and
     * equalsName(null) are false.
     */
    public enum Terminal {
        Phone("PHONE"),
        Tablet("TABLET");

        private final String name;

        Terminal(String name) {
            this.name = name;
        }

        public boolean equalsName(String otherName) {
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Gson writes this by constant name ("Phone"), not by the upper-case toString value.
     */
    protected Terminal terminal;
    protected String os;
    protected String osVersion;
    protected String platform;
    protected String playerVersion;
    private int productId;
    protected int customerId;
    protected String endpointUrl;
    protected String sessionId;
    protected String deviceId;
    protected String maker;
    protected String agent;
    protected String agentVersion;
    protected String url;
    protected String mimeType;
    protected String subscriberId;
    /**
     * Stored by reference as given. It may be null, in which case it is left out of the JSON.
     */
    protected Map<String, String> customData;

    /**
     * Fills a config from the device's build data. The agent is the model
     * with the manufacturer name stripped from it.
     */
    public static TrackerConfig create(Context ctx) {
        // The manufacturer is normalized first, so the same form is both stored as maker and
        // stripped from the model. Terminal, customer and product ids, session, url, mime type and
        // agent version are left for the caller to set.
        TrackerConfig config = new TrackerConfig();
        String manufacturer = toFirstLetterUpperCase(Build.MANUFACTURER);
        config.agent = formatModel(Build.MODEL, manufacturer);
        config.os = "Android";
        config.deviceId = getDeviceId(ctx);
        config.maker = manufacturer;
        config.platform = "ANDROID";
        config.osVersion = Build.VERSION.RELEASE;
        config.playerVersion = ObvoLorPlayer.getLibraryVersion();
        return config;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getProductId() {
        return productId;
    }

    /**
     *
     * @param subscriberId can be null
     */
    public TrackerConfig setSubscriberId(Integer subscriberId) {
        // A null argument leaves any earlier value in place rather than clearing it. A number is
        // stored as its decimal string, so 42 becomes "42".
        if (subscriberId != null) {
            this.subscriberId = Integer.toString(subscriberId);
        }
        return this;
    }

    public TrackerConfig setCustomData(Map<String, String> customData) {
        this.customData = customData;
        return this;
    }

    public TrackerConfig setDeviceId(String deviceId){
        this.deviceId = deviceId;
        return this;
    }

    public TrackerConfig setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public TrackerConfig setCustomerId(int customerId) {
        this.customerId = customerId;
        return this;
    }

    public TrackerConfig setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public TrackerConfig setTerminal(Terminal terminal) {
        this.terminal = terminal;
        return this;
    }

    public TrackerConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public TrackerConfig setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public TrackerConfig setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
        return this;
    }

    /**
     * Sets platform to config. Default value is ANDROID
     *
     * @param platform platform name, e.g. ANDROID
     */
    public TrackerConfig setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public TrackerConfig setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
        return this;
    }

    public TrackerConfig setOs(String os) {
        this.os = os;
        return this;
    }

    public TrackerConfig setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public TrackerConfig setMaker(String maker) {
        this.maker = maker;
        return this;
    }

    public TrackerConfig setAgent(String agent) {
        this.agent = agent;
        return this;
    }

    public TrackerConfig setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
        return this;
    }

    private static String getDeviceId(Context ctx) {
        // Reads Settings.Secure.ANDROID_ID; setDeviceId can replace it afterwards.
        return Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static String toFirstLetterUpperCase(String str) {
        // Trims, then upper-cases the first character and lower-cases the rest using the default
        // locale, so " SAMSUNG " becomes "Samsung". null comes back as null and an all-blank
        // string as "".
        if (str == null) {
            return str;
        }
        str = str.trim();
        if (str.length() == 1){
            return str.toUpperCase();
        }
        if (str.length() >= 2){
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }
        return str;
    }

    private static String formatModel(String model, String manufacturer){
        // Removes the manufacturer in its given, lower-case and upper-case forms, then trims:
        // model "Samsung Galaxy" with "Samsung" gives "Galaxy". A mixed form such as "SaMsung"
        // stays. Both arguments must be non-null, since String.replace throws NullPointerException
        // on null.
        return model.replace(manufacturer, "").replace(manufacturer.toLowerCase(), "")
                .replace(manufacturer.toUpperCase(), "").trim();
    }

    /**
     * Serialises this object through Gson; fromJson below reads the same form back.
     */
    public String toJson() {
        return new GsonBuilder().create().toJson(this);
    }

    public static TrackerConfig fromJson(String jsonString) {
        // Builds a new Gson on each call. Fields missing from the JSON keep the no-argument
        // constructor's defaults, null or 0.
        return new GsonBuilder().create().fromJson(jsonString, TrackerConfig.class);
    }
}
