/*
 * Holds analytics configuration (app, device, endpoint, user, session-metric and auth settings) on
 * top of the video options it extends, and converts it to and from an Android Bundle. A Builder
 * gathers values, either through chained setters or from a Bundle, and build hands the Builder to
 * the constructor. The constructor's init copies each field and supplies defaults for unset host,
 * background detection, enabled, offline and auth type. fromBundle on a live instance lets the
 * parent apply its keys first and then overwrites only the keys present. toBundle starts from the
 * parent's bundle and adds this class's keys, omitting nullable fields that are null. Several
 * getters carry Param annotations with a short key and priority 10.
 */
package com.npaw.core.options

import android.os.Bundle
import androidx.annotation.Keep
import com.npaw.analytics.video.VideoOptions
import com.npaw.core.util.NPAWUtil
import com.npaw.core.util.StringUtil
import com.npaw.shared.core.params.Param

/**
 * Options for Analytics configuration.
 *
 * @constructor Loads default options or, if it is provided, it will generate options from a [Builder].
 */
open class AnalyticsOptions(builder: Builder = Builder()) : VideoOptions(builder), CoreOptions {
    companion object {

        /**
         * Property private use.
         */
        @Keep
        const val KEY_APP_NAME = "app.name"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_APP_RELEASE_VERSION = "app.releaseVersion"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_BACKGROUND = "autoDetectBackground"
        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_BLOCKER_DETECTED = "ad.blockerDetected"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_ADAPTER_VERSION = "ad.adapterVersion"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_BREAKS_TIME = "ad.breaksTime"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CAMPAIGN = "ad.campaign"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CREATIVE_ID = "ad.creativeId"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_1 = "ad.customDimension.1"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_2 = "ad.customDimension.2"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_3 = "ad.customDimension.3"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_4 = "ad.customDimension.4"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_5 = "ad.customDimension.5"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_6 = "ad.customDimension.6"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_7 = "ad.customDimension.7"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_8 = "ad.customDimension.8"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_9 = "ad.customDimension.9"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_CUSTOM_DIMENSION_10 = "ad.customDimension.10"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_EXPECTED_BREAKS = "ad.expectedBreaks"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_EXPECTED_PATTERN = "ad.expectedPattern"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_GIVEN_BREAKS = "ad.givenBreaks"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_METADATA = "ad.metadata"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_POST_ROLL_TIMEOUT = "ad.postRoll.version"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_PROVIDER = "ad.provider"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_RESOURCE = "ad.resource"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AD_TITLE = "ad.title"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_BRAND = "device.brand"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_CODE = "device.code"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_ID = "device.id"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_IS_ANONYMOUS = "device.isAnonymous"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_MODEL = "device.model"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_OS_NAME = "device.osName"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_OS_VERSION = "device.osVersion"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_TYPE = "device.type"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_ENABLED = "enabled"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_HOST = "host"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_METHOD = "method"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_NETWORK_CONNECTION_TYPE = "network.connectionType"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_NETWORK_IP = "network.ip"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_NETWORK_ISP = "network.isp"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_OFFLINE = "offline"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_SESSION_METRICS = "session.metrics"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_BITRATE = "content.bitrate"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_CDN = "content.cdn"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_CDN_NODE = "content.cdnNode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_CDN_TYPE = "content.cdnType"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_CHANNEL = "content.channel"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_CONTRACTED_RESOLUTION = "content.contractedResolution"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_COST = "content.cost"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_DRM = "content.drm"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_DURATION = "content.duration"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ENCODING_AUDIO_CODEC = "content.encoding.audioCodec"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ENCODING_CODEC_PROFILE = "content.encoding.codecProfile"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ENCODING_CODEC_SETTINGS = "content.encoding.codecSettings"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ENCODING_CONTAINER_FORMAT = "content.encoding.containerFormat"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ENCODING_VIDEO_CODEC = "content.encoding.videoCodec"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_EPISODE_TITLE = "content.episodeTitle"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_FPS = "content.fps"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_GENRE = "content.genre"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_GRACENOTE_ID = "content.gracenoteId"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_ID = "content.id"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_IMDB_ID = "content.imdbId"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_IS_LIVE = "content.isLive"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_IS_LIVE_NO_SEEK = "content.isLive.noSeek"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_LANGUAGE = "content.language"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_METADATA = "content.metadata"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_METRICS = "content.metrics"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_PACKAGE = "content.package"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_PLAYBACK_TYPE = "content.playbackType"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_PRICE = "content.price"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_PROGRAM = "content.program"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_REFERER = "content.referer"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_RENDITION = "content.rendition"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_RESOURCE = "content.resource"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_SAGA = "content.saga"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_SEASON = "content.season"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_SEGMENT_DURATION = "content.segmentDuration"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_SEND_TOTAL_BYTES = "content.sendTotalBytes"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_STREAMING_PROTOCOL = "content.streamingProtocol"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_SUBTITLES = "content.subtitles"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_THROUGHPUT = "content.throughput"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_TITLE = "content.title"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_TOTAL_BYTES = "content.totalBytes"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_TRANSACTION_CODE = "content.transactionCode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_TV_SHOW = "content.tvShow"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CONTENT_TYPE = "content.type"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_1 = "content.customDimension.1"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_10 = "content.customDimension.10"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_11 = "content.customDimension.11"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_12 = "content.customDimension.12"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_13 = "content.customDimension.13"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_14 = "content.customDimension.14"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_15 = "content.customDimension.15"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_16 = "content.customDimension.16"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_17 = "content.customDimension.17"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_18 = "content.customDimension.18"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_19 = "content.customDimension.19"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_2 = "content.customDimension.2"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_20 = "content.customDimension.20"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_3 = "content.customDimension.3"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_4 = "content.customDimension.4"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_5 = "content.customDimension.5"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_6 = "content.customDimension.6"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_7 = "content.customDimension.7"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_8 = "content.customDimension.8"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSIONS = "content.customDimensions"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_CUSTOM_DIMENSION_9 = "content.customDimension.9"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_DEVICE_EDID = "device.edid"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PENDING_METADATA = "pendingMetadata"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_WAIT_METADATA = "waitForMetadata"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_USERNAME = "username"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_USER_EMAIL = "user.email"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_ACCOUNT_CODE = "accountCode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_USER_ANONYMOUS_ID = "user.anonymousId"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_USER_TYPE = "user.type"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_USER_OBFUSCATE_IP = "user.obfuscateIp"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PRIVACY_PROTOCOL = "user.privacyProtocol"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AUTH_TYPE = "authType"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_AUTH_TOKEN = "authToken"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_ERRORS_IGNORE = "errors.ignore"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_ERRORS_FATAL = "errors.fatal"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_ERRORS_NON_FATAL = "errors.nonFatal"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_IGNORE_PAUSE_SMALL_EVENTS = "ignore.pause.events"

        /**
         * Property private use.
         */
        @Keep
        const val LINKED_VIEW_ID = "linkedViewId"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_GIVEN_ADS = "ad.givenAds"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_FORCEINIT = "forceInit"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NODE = "parse.cdnNode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NODE_DELAYED = "parse.cdnNode.delayed"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NODE_HEADER_LIST = "parse.cdnNodeHeader.list"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NODE_ALLOWED_GET_METHOD_ON_RETRY = "parse.cdnNodeHeader.get"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NODE_LIST = "parse.cdnNode.list"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_CDN_NAME_HEADER_LIST = "parse.cdnNameHeader.list"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_MANIFEST = "parse.manifest"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_SS_CONFIG_CODE = "smartswitch.configCode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_SS_CONTRACT_CODE = "smartswitch.contractCode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_SS_GROUP_CODE = "smartswitch.groupCode"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_PARSE_MANIFEST_AUTH = "parse.manifest.auth"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_TRANSPORT_FORMAT = "content.transportFormat"

        /**
         * Property private use.
         */
        @Keep
        const val KEY_URL_TO_PARSE = "urlToParse"
    }

    /**
     * Filled from the Builder in init, and replaced by fromBundle when the bundle holds
     * "app.name". The Param key "appName" on the getter is a separate name from the Bundle key, so
     * renaming one does not rename the other.
     */
    @get:Param(key = "appName", priority = 10)
    var appName: String?

    @get:Param(key = "appReleaseVersion", priority = 10)
    var appReleaseVersion: String?

    var isAutoDetectBackground: Boolean

    /**
     * Device strings are copied from the Builder with no default, so they stay null when unset.
     * toBundle omits them when null, so a receiver reading that bundle keeps whatever value it
     * already had for them.
     */
    var deviceBrand: String?

    var deviceCode: String?

    override var deviceId: String?

    var deviceIsAnonymous: Boolean

    /**
     * deviceModel, deviceOsName, deviceOsVersion and deviceType follow the same rule. fromBundle
     * replaces them whenever their key is present, even if it maps to null or to a non-string
     * value, because Bundle.getString then returns null and clears the field.
     */
    var deviceModel: String?

    var deviceOsName: String?

    var deviceOsVersion: String?

    var deviceType: String?

    override var isEnabled: Boolean

    /**
     * Non-null by construction. init falls back to a fixed default host when the Builder's host is
     * null, and fromBundle keeps the current host when the bundle maps the key to null.
     */
    override var host: String

    /**
     * Nullable, but init copies the Builder's non-null method, so it only becomes null through
     * setMethod(null). getMethod still reports POST in that case.
     */
    private var method: Method?

    var isOffline: Boolean

    /**
     * Values may be of any type. Transient marks the backing field as excluded from Java
     * serialization, and the numeric filtering happens in sessionMetricsFormatted below.
     */
    @Transient
    var sessionMetrics: Map<String, Any>?

    @get:Param(key = "sessionMetrics", priority = 10)
    val sessionMetricsFormatted: Map<String, Map<String, Any>>?
        get() {
            // Keeps only Float, Double, Int and Long values, then hands the result to
            // StringUtil.formatMetrics. Example: {"a"=1, "b"="x", "c"=2.5} becomes {"a"=1,
            // "c"=2.5} before formatting, so strings and other numeric types such as Short are
            // dropped. A null sessionMetrics gives null, while an empty map passes an empty map to
            // formatMetrics.
            return sessionMetrics?.filterValues { it is Float || it is Double || it is Int || it is Long }
                ?.let { StringUtil.formatMetrics(it) }
        }

    /**
     * Three states. Null means never set, and toBundle writes the key only when the value is
     * non-null, so an unset state does not overwrite a receiver's value. It is reached only
     * through the two functions below.
     */
    private var isAdBlockerDetected: Boolean?

    @Param(key = "adsBlocked", priority = 10)
    /** Whether an ad blocker has been detected. **/
    fun isAdBlockerDetected(): Boolean? {
        // Returns the raw value with no default applied, unlike getMethod, so callers must handle
        // null.
        return isAdBlockerDetected
    }

    /**
     * Accepts null, which returns the option to its unset state so that toBundle skips it again.
     */
    fun setAdBlockerDetected(isAdBlockerDetected: Boolean?) {
        this.isAdBlockerDetected = isAdBlockerDetected
    }

    /**
     * Stored as text. setDeviceEDID builds it from raw bytes, while the Builder and fromBundle
     * take an already formatted string verbatim.
     */
    @get:Param(key = "edid", priority = 10)
    var deviceEDID: String?

    @get:Param(key = "username", priority = 10)
    var username: String?

    @get:Param(key = "email", priority = 10)
    var userEmail: String?

    @get:Param(key = "anonymousUser", priority = 10)
    var userAnonymousId: String?

    @get:Param(key = "userType", priority = 10)
    var userType: String?

    @get:Param(key = "obfuscateIp", priority = 10)
    var userObfuscateIp: Boolean

    @get:Param(key = "privacyProtocol", priority = 10)
    var userPrivacyProtocol: String?

    override var authToken: String?

    override var authType: String

    /**
     * Runs after the VideoOptions(builder) constructor and assigns every property declared above,
     * which Kotlin requires because none has an initializer. Defaults apply only where the Builder
     * left a nullable field null.
     */
    init {
        appName = builder.appName
        appReleaseVersion = builder.appReleaseVersion
        deviceBrand = builder.deviceBrand
        deviceCode = builder.deviceCode
        deviceId = builder.deviceId
        deviceIsAnonymous = builder.deviceIsAnonymous
        deviceModel = builder.deviceModel
        deviceOsName = builder.deviceOsName
        deviceOsVersion = builder.deviceOsVersion
        deviceType = builder.deviceType
        // A null host from the Builder becomes the fixed default host, keeping host non-null as
        // the CoreOptions override requires.
        host = builder.host ?: "lma.npaw.com"
        method = builder.method
        sessionMetrics = builder.sessionMetrics
        isAdBlockerDetected = builder.isAdBlockerDetected
        deviceEDID = builder.deviceEDID
        username = builder.username
        userEmail = builder.userEmail
        userAnonymousId = builder.userAnonymousId
        userType = builder.userType
        userObfuscateIp = builder.userObfuscateIp
        userPrivacyProtocol = builder.userPrivacyProtocol
        // The Builder's nullable Booleans separate "not set" from false. Never calling
        // isAutoDetectBackground gives true here, while isAutoDetectBackground(false) gives false;
        // isEnabled behaves the same way.
        isAutoDetectBackground = builder.isAutoDetectBackground ?: true
        isEnabled = builder.isEnabled ?: true
        // Unlike the two flags above, an unset offline flag defaults to false.
        isOffline = builder.isOffline ?: false
        authToken = builder.authToken
        // An unset auth type becomes "Bearer", so authType is never null, while authToken may stay
        // null.
        authType = builder.authType ?: "Bearer"
    }

    /**
     * Never returns null. An unset method, or one cleared with setMethod(null), is reported as
     * POST, and toBundle relies on this to always write a method name.
     */
    fun getMethod(): Method {
        return method ?: Method.POST
    }

    /**
     * Null is allowed and clears the stored method; getMethod then falls back to POST.
     */
    fun setMethod(_method: Method?) {
        method = _method
    }

    /**
     * Set the edid to the device.
     *
     * @param bytes the edid bytes.
     */
    fun setDeviceEDID(bytes: ByteArray) {
        // contentToString renders the bytes as a bracketed, comma-separated list of signed
        // decimals. For example, byteArrayOf(1, -2, 3) gives "[1, -2, 3]", and bytes above 127
        // appear negative because Byte is signed.
        this.deviceEDID = bytes.contentToString()
    }

    /**
     * Applies a Bundle on top of the current values. A key that is absent leaves its field
     * untouched. A key of the wrong type yields null from getString and false from getBoolean,
     * which then overwrites the field.
     */
    override fun fromBundle(bundle: Bundle) {
        // The parent reads its own keys first, and then this class's keys are applied.
        super.fromBundle(bundle)

        if (bundle.containsKey(KEY_APP_NAME)) {
            appName = bundle.getString(KEY_APP_NAME)
        }

        if (bundle.containsKey(KEY_APP_RELEASE_VERSION)) {
            appReleaseVersion = bundle.getString(KEY_APP_RELEASE_VERSION)
        }

        if (bundle.containsKey(KEY_BACKGROUND)) {
            isAutoDetectBackground = bundle.getBoolean(KEY_BACKGROUND)
        }

        // Goes through the setter with a non-null Boolean, so a bundle can set true or false here
        // but cannot restore the unset null state.
        if (bundle.containsKey(KEY_AD_BLOCKER_DETECTED)) {
            setAdBlockerDetected(bundle.getBoolean(KEY_AD_BLOCKER_DETECTED))
        }

        if (bundle.containsKey(KEY_DEVICE_BRAND)) {
            deviceBrand = bundle.getString(KEY_DEVICE_BRAND)
        }

        if (bundle.containsKey(KEY_DEVICE_CODE)) {
            deviceCode = bundle.getString(KEY_DEVICE_CODE)
        }

        if (bundle.containsKey(KEY_DEVICE_ID)) {
            deviceId = bundle.getString(KEY_DEVICE_ID)
        }

        if (bundle.containsKey(KEY_DEVICE_IS_ANONYMOUS)) {
            deviceIsAnonymous = bundle.getBoolean(KEY_DEVICE_IS_ANONYMOUS)
        }

        if (bundle.containsKey(KEY_DEVICE_MODEL)) {
            deviceModel = bundle.getString(KEY_DEVICE_MODEL)
        }

        if (bundle.containsKey(KEY_DEVICE_OS_NAME)) {
            deviceOsName = bundle.getString(KEY_DEVICE_OS_NAME)
        }

        if (bundle.containsKey(KEY_DEVICE_OS_VERSION)) {
            deviceOsVersion = bundle.getString(KEY_DEVICE_OS_VERSION)
        }

        if (bundle.containsKey(KEY_DEVICE_TYPE)) {
            deviceType = bundle.getString(KEY_DEVICE_TYPE)
        }

        if (bundle.containsKey(KEY_ENABLED)) {
            isEnabled = bundle.getBoolean(KEY_ENABLED)
        }

        // Falls back to the current host when the key maps to null, so host stays non-null.
        if (bundle.containsKey(KEY_HOST)) {
            host = bundle.getString(KEY_HOST) ?: host
        }

        // Method.valueOf needs the exact constant name. "POST" gives POST and "GET" gives GET.
        // "post" or "PUT" throws IllegalArgumentException and becomes POST. A key present with a
        // null value is read as "GET" and gives GET.
        if (bundle.containsKey(KEY_METHOD)) {
            setMethod(
                try {
                    Method.valueOf(bundle.getString(KEY_METHOD) ?: "GET")
                } catch (e: IllegalArgumentException) {
                    Method.POST
                }
            )
        }

        if (bundle.containsKey(KEY_OFFLINE)) {
            isOffline = bundle.getBoolean(KEY_OFFLINE)
        }

        // Converts a nested Bundle into a map through NPAWUtil.toMap. If the key holds null or a
        // non-Bundle value, getBundle returns null and sessionMetrics is cleared to null.
        if (bundle.containsKey(KEY_SESSION_METRICS)) {
            sessionMetrics = bundle.getBundle(KEY_SESSION_METRICS)?.let { NPAWUtil.toMap(it) }
        }

        if (bundle.containsKey(KEY_DEVICE_EDID)) {
            deviceEDID = bundle.getString(KEY_DEVICE_EDID)
        }

        if (bundle.containsKey(KEY_USERNAME)) {
            username = bundle.getString(KEY_USERNAME)
        }

        if (bundle.containsKey(KEY_USER_EMAIL)) {
            userEmail = bundle.getString(KEY_USER_EMAIL)
        }

        if (bundle.containsKey(KEY_USER_ANONYMOUS_ID)) {
            userAnonymousId = bundle.getString(KEY_USER_ANONYMOUS_ID)
        }

        if (bundle.containsKey(KEY_USER_TYPE)) {
            userType = bundle.getString(KEY_USER_TYPE)
        }

        if (bundle.containsKey(KEY_USER_OBFUSCATE_IP)) {
            userObfuscateIp = bundle.getBoolean(KEY_USER_OBFUSCATE_IP)
        }

        if (bundle.containsKey(KEY_PRIVACY_PROTOCOL)) {
            userPrivacyProtocol = bundle.getString(KEY_PRIVACY_PROTOCOL)
        }

        // A key present with a null or non-string value clears authToken to null.
        if (bundle.containsKey(KEY_AUTH_TOKEN)) {
            authToken = bundle.getString(KEY_AUTH_TOKEN)
        }

        // A null value is ignored, which keeps authType non-null, unlike authToken above.
        if (bundle.containsKey(KEY_AUTH_TYPE)) {
            bundle.getString(KEY_AUTH_TYPE)?.let { authType = it }
        }
    }

    /**
     * Starts from the parent's bundle and adds this class's keys. Nullable fields are written only
     * when non-null, while Booleans, host, method and auth type are always written. A receiver's
     * fromBundle therefore always overwrites those fields but leaves the others alone when they
     * were null here.
     */
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()

        appName?.let {
            bundle.putString(KEY_APP_NAME, it)
        }

        appReleaseVersion?.let {
            bundle.putString(KEY_APP_RELEASE_VERSION, it)
        }

        // Booleans are written unconditionally, so the default values (true, false) travel too and
        // overwrite the receiver's values.
        bundle.putBoolean(KEY_BACKGROUND, isAutoDetectBackground)

        isAdBlockerDetected()?.let {
            bundle.putBoolean(KEY_AD_BLOCKER_DETECTED, it)
        }

        deviceBrand?.let {
            bundle.putString(KEY_DEVICE_BRAND, it)
        }

        deviceCode?.let {
            bundle.putString(KEY_DEVICE_CODE, it)
        }

        deviceId?.let {
            bundle.putString(KEY_DEVICE_ID, it)
        }

        bundle.putBoolean(KEY_DEVICE_IS_ANONYMOUS, deviceIsAnonymous)

        deviceModel?.let {
            bundle.putString(KEY_DEVICE_MODEL, it)
        }

        deviceOsName?.let {
            bundle.putString(KEY_DEVICE_OS_NAME, it)
        }

        deviceOsVersion?.let {
            bundle.putString(KEY_DEVICE_OS_VERSION, it)
        }

        deviceType?.let {
            bundle.putString(KEY_DEVICE_TYPE, it)
        }

        bundle.putBoolean(KEY_ENABLED, isEnabled)

        // host is non-null, so this key is always present in the output.
        host.let {
            bundle.putString(KEY_HOST, it)
        }

        // Writes the enum name, "POST" or "GET", which fromBundle parses back with Method.valueOf.
        // A cleared method is written as "POST" because getMethod supplies that fallback.
        getMethod()?.let {
            bundle.putString(KEY_METHOD, it.name)
        }

        bundle.putBoolean(KEY_OFFLINE, isOffline)

        // Stored as a nested Bundle built by NPAWUtil.toBundle. The Builder starts with an empty
        // map, so an empty nested bundle is written unless sessionMetrics was set to null.
        sessionMetrics?.let {
            bundle.putBundle(KEY_SESSION_METRICS, NPAWUtil.toBundle(it))
        }

        deviceEDID?.let {
            bundle.putString(KEY_DEVICE_EDID, it)
        }

        username?.let {
            bundle.putString(KEY_USERNAME, it)
        }

        userEmail?.let {
            bundle.putString(KEY_USER_EMAIL, it)
        }

        userAnonymousId?.let {
            bundle.putString(KEY_USER_ANONYMOUS_ID, it)
        }

        userType?.let {
            bundle.putString(KEY_USER_TYPE, it)
        }

        bundle.putBoolean(KEY_USER_OBFUSCATE_IP, userObfuscateIp)

        userPrivacyProtocol?.let {
            bundle.putString(KEY_PRIVACY_PROTOCOL, it)
        }

        // Always written, because authType is never null after init.
        bundle.putString(KEY_AUTH_TYPE, authType)

        authToken?.let {
            bundle.putString(KEY_AUTH_TOKEN, it)
        }

        // Returns the same Bundle object that super.toBundle created, now with this class's keys
        // added.
        return bundle
    }

    /**
     * Builds an instance of [AnalyticsOptions].
     */
    class Builder : VideoOptions.Builder<Builder>() {
        /**
         * The Builder's fields are public vars, so they can be set directly or through the chained
         * setters. Fields that the constructor defaults are nullable, so null means "use the
         * default".
         */
        var appName: String? = null

        var appReleaseVersion: String? = null

        var deviceBrand: String? = null

        var deviceCode: String? = null

        var deviceId: String? = null

        /**
         * Non-null with false as its start value, so the constructor has no default of its own to
         * apply here.
         */
        var deviceIsAnonymous: Boolean = false

        var deviceModel: String? = null

        var deviceOsName: String? = null

        var deviceOsVersion: String? = null

        var deviceType: String? = null

        /**
         * Null means the constructor will use its fixed default host.
         */
        var host: String? = null

        /**
         * Non-null and starts at POST, so a built instance never has a null method unless
         * setMethod(null) is called later.
         */
        var method: Method = Method.POST

        /**
         * Each Builder gets its own empty mutable map. init assigns it by reference, so the built
         * instance and this Builder hold the same map object.
         */
        var sessionMetrics: Map<String, Any>? = mutableMapOf()

        /**
         * Allows you to detect whether the user has applied an ads filter or not.
         */
        var isAdBlockerDetected: Boolean? = null

        /**
         * Set the edid to the device.
         */
        var deviceEDID: String? = null

        /**
         * The username.
         */
        var username: String? = null

        /**
         * The user email.
         */
        var userEmail: String? = null

        /**
         * The anonymous user ID.
         */
        var userAnonymousId: String? = null

        /**
         * The user type.
         */
        var userType: String? = null

        /**
         * Obfuscate the user IP.
         */
        var userObfuscateIp: Boolean = false

        /**
         * The user privacy protocol.
         */
        var userPrivacyProtocol: String? = null

        /**
         * Null means unset. The constructor maps these to true, true and false respectively, so an
         * explicit false for the first two is the only way to turn them off.
         */
        var isAutoDetectBackground: Boolean? = null

        var isEnabled: Boolean? = null

        var isOffline: Boolean? = null

        var authToken: String? = null

        /**
         * Null becomes "Bearer" in the constructor.
         */
        var authType: String? = null

        /**
         * Each setter assigns its field and returns this so calls can be chained. Passing null
         * resets a nullable field to unset, so the constructor default applies again.
         */
        fun appName(value: String?): Builder {
            appName = value
            return this
        }

        fun appReleaseVersion(value: String?): Builder {
            appReleaseVersion = value
            return this
        }

        fun deviceBrand(value: String?): Builder {
            deviceBrand = value
            return this
        }

        fun deviceCode(value: String?): Builder {
            deviceCode = value
            return this
        }

        fun deviceId(value: String?): Builder {
            deviceId = value
            return this
        }

        fun deviceIsAnonymous(value: Boolean): Builder {
            deviceIsAnonymous = value
            return this
        }

        fun deviceModel(value: String?): Builder {
            deviceModel = value
            return this
        }

        fun deviceOsName(value: String?): Builder {
            deviceOsName = value
            return this
        }

        fun deviceOsVersion(value: String?): Builder {
            deviceOsVersion = value
            return this
        }

        fun deviceType(value: String?): Builder {
            deviceType = value
            return this
        }

        fun host(value: String?): Builder {
            host = value
            return this
        }

        /**
         * Unlike the other setters, null is ignored here and the previous method is kept, which is
         * POST unless changed.
         */
        fun method(value: Method?): Builder {
            method = value ?: method
            return this
        }

        /**
         * Passing null means toBundle writes no nested bundle and sessionMetricsFormatted returns
         * null.
         */
        fun sessionMetrics(value: Map<String, Any>?): Builder {
            sessionMetrics = value
            return this
        }

        fun isAdBlockerDetected(value: Boolean?): Builder {
            isAdBlockerDetected = value
            return this
        }

        fun deviceEDID(value: String?): Builder {
            deviceEDID = value
            return this
        }

        fun username(value: String?): Builder {
            username = value
            return this
        }

        fun userEmail(value: String?): Builder {
            userEmail = value
            return this
        }

        fun userAnonymousId(value: String?): Builder {
            userAnonymousId = value
            return this
        }

        fun userType(value: String?): Builder {
            userType = value
            return this
        }

        fun userObfuscateIp(value: Boolean): Builder {
            userObfuscateIp = value
            return this
        }

        fun userPrivacyProtocol(value: String?): Builder {
            userPrivacyProtocol = value
            return this
        }

        fun isAutoDetectBackground(value: Boolean?): Builder {
            isAutoDetectBackground = value
            return this
        }

        fun isEnabled(value: Boolean?): Builder {
            isEnabled = value
            return this
        }

        fun isOffline(value: Boolean?): Builder {
            isOffline = value
            return this
        }

        fun authToken(value: String?): Builder {
            authToken = value
            return this
        }

        fun authType(value: String?): Builder {
            authType = value
            return this
        }

        /**
         * Mirrors the instance's fromBundle. The parent reads its keys first, and only keys
         * present are applied. Values land in the Builder and take effect only when build is
         * called.
         */
        override fun fromBundle(bundle: Bundle): Builder {
            super.fromBundle(bundle)

            if (bundle.containsKey(KEY_APP_NAME)) {
                appName = bundle.getString(KEY_APP_NAME)
            }

            if (bundle.containsKey(KEY_APP_RELEASE_VERSION)) {
                appReleaseVersion = bundle.getString(KEY_APP_RELEASE_VERSION)
            }

            if (bundle.containsKey(KEY_BACKGROUND)) {
                isAutoDetectBackground = bundle.getBoolean(KEY_BACKGROUND)
            }

            if (bundle.containsKey(KEY_AD_BLOCKER_DETECTED)) {
                isAdBlockerDetected = bundle.getBoolean(KEY_AD_BLOCKER_DETECTED)
            }

            if (bundle.containsKey(KEY_DEVICE_BRAND)) {
                deviceBrand = bundle.getString(KEY_DEVICE_BRAND)
            }

            if (bundle.containsKey(KEY_DEVICE_CODE)) {
                deviceCode = bundle.getString(KEY_DEVICE_CODE)
            }

            if (bundle.containsKey(KEY_DEVICE_ID)) {
                deviceId = bundle.getString(KEY_DEVICE_ID)
            }

            if (bundle.containsKey(KEY_DEVICE_IS_ANONYMOUS)) {
                deviceIsAnonymous = bundle.getBoolean(KEY_DEVICE_IS_ANONYMOUS)
            }

            if (bundle.containsKey(KEY_DEVICE_MODEL)) {
                deviceModel = bundle.getString(KEY_DEVICE_MODEL)
            }

            if (bundle.containsKey(KEY_DEVICE_OS_NAME)) {
                deviceOsName = bundle.getString(KEY_DEVICE_OS_NAME)
            }

            if (bundle.containsKey(KEY_DEVICE_OS_VERSION)) {
                deviceOsVersion = bundle.getString(KEY_DEVICE_OS_VERSION)
            }

            if (bundle.containsKey(KEY_DEVICE_TYPE)) {
                deviceType = bundle.getString(KEY_DEVICE_TYPE)
            }

            if (bundle.containsKey(KEY_ENABLED)) {
                isEnabled = bundle.getBoolean(KEY_ENABLED)
            }

            // Unlike the instance's fromBundle, a null value is stored here. The constructor then
            // replaces it with the default host rather than keeping an earlier one.
            if (bundle.containsKey(KEY_HOST)) {
                host = bundle.getString(KEY_HOST)
            }

            // Same parsing as the instance's fromBundle: an exact "POST" or "GET" gives that
            // constant, a null value gives GET, and any other string gives POST.
            if (bundle.containsKey(KEY_METHOD)) {
                method = try {
                    Method.valueOf(bundle.getString(KEY_METHOD) ?: "GET")
                } catch (e: IllegalArgumentException) {
                    Method.POST
                }
            }

            if (bundle.containsKey(KEY_OFFLINE)) {
                isOffline = bundle.getBoolean(KEY_OFFLINE)
            }

            // A null or non-Bundle value sets sessionMetrics to null, replacing the empty default
            // map.
            if (bundle.containsKey(KEY_SESSION_METRICS)) {
                sessionMetrics = bundle.getBundle(KEY_SESSION_METRICS)?.let { NPAWUtil.toMap(it) }
            }

            if (bundle.containsKey(KEY_DEVICE_EDID)) {
                deviceEDID = bundle.getString(KEY_DEVICE_EDID)
            }

            if (bundle.containsKey(KEY_USERNAME)) {
                username = bundle.getString(KEY_USERNAME)
            }

            if (bundle.containsKey(KEY_USER_EMAIL)) {
                userEmail = bundle.getString(KEY_USER_EMAIL)
            }

            if (bundle.containsKey(KEY_USER_ANONYMOUS_ID)) {
                userAnonymousId = bundle.getString(KEY_USER_ANONYMOUS_ID)
            }

            if (bundle.containsKey(KEY_USER_TYPE)) {
                userType = bundle.getString(KEY_USER_TYPE)
            }

            if (bundle.containsKey(KEY_USER_OBFUSCATE_IP)) {
                userObfuscateIp = bundle.getBoolean(KEY_USER_OBFUSCATE_IP)
            }

            if (bundle.containsKey(KEY_PRIVACY_PROTOCOL)) {
                userPrivacyProtocol = bundle.getString(KEY_PRIVACY_PROTOCOL)
            }

            if (bundle.containsKey(KEY_AUTH_TOKEN)) {
                authToken = bundle.getString(KEY_AUTH_TOKEN)
            }

            // A null value leaves the Builder's current authType unchanged, even when the key is
            // present.
            if (bundle.containsKey(KEY_AUTH_TYPE)) {
                bundle.getString(KEY_AUTH_TYPE)?.let { authType = it }
            }

            // Returns this so fromBundle can be chained with further setters before build.
            return this
        }

        /**
         * Creates a new AnalyticsOptions from the Builder's current values on each call. Later
         * changes to Builder fields do not reach instances already built, except that the
         * sessionMetrics map object is shared.
         */
        override fun build(): AnalyticsOptions {
            return AnalyticsOptions(this)
        }
    }

    /**
     * The constant names are the exact strings that toBundle writes and that fromBundle parses
     * with valueOf, so renaming a constant changes what bundles contain and which stored strings
     * parse.
     */
    enum class Method {
        POST, GET
    }
}
