/*
 * Converts between JSON objects and ApiInfoPojo values as a Moshi JsonAdapter, handing each
 * property to a child adapter obtained once from the Moshi instance when the adapter is built.
 * Reading walks the object a single time. Each name is matched by position against a fixed option
 * table, its value is stored in a local, and that property's bit is cleared in two Int masks. When
 * the object closes, the masks choose between the primary constructor, used when every property
 * was seen, and a reflectively found default-argument constructor cached in a volatile field.
 * Writing emits the properties in one fixed order through the same child adapters.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge.BadgeTimePojo
import pl.draribex.foapp.domain.model.apiinfo.NpawInfo

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve repeated reads and writes. Every child adapter is requested from the given Moshi at
 * construction, so a type Moshi cannot adapt makes construction throw rather than failing later
 * during a read.
 */
class ApiInfoPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiInfoPojo>() {

    /**
     * The position of each name is the value selectName returns and fromJson switches on. Indices
     * 0 to 32 must therefore stay aligned with the when branches and with the mask bit each branch
     * clears. Inserting or reordering a name here shifts every later property onto the wrong local
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "maxProfilesCount",
        "maxProfileNameLength", "defaultLanguage", "languages", "badge", "logoLocation",
        "resourcesUrl", "defaultTenant", "tvodVerificationMethod", "msisdnCountryPrefix",
        "playerInactivity", "thumbnailerInfo", "bookmarkInfo", "ratingActive",
        "platformSettings", "ipressoConfiguration", "muxEnvKey", "", "freeCatchupAvailable",
        "minAgeAllowed", "audioLanguages", "badgeTimes", "remindersDisabled", "dataReportingField",
        "ageRatingOverlay", "ratingActionSummaryDisplayTimeMs", "upsellMethod", "", "ratingInfo",
        "reportingInfo", "", "tenantLoginUrl")

    /**
     * Used only for the version property. A JSON null there yields a null version rather than an
     * error.
     */
    private val nullableApiVersionPojoAdapter: JsonAdapter<ApiVersionPojo?> =
        moshi.adapter(ApiVersionPojo::class.java, emptySet(), "version")

    /**
     * One instance serves maxProfilesCount, maxProfileNameLength and minAgeAllowed. javaObjectType
     * requests the boxed Integer type, so a JSON null can be read into and written from these
     * nullable properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxProfilesCount")

    /**
     * Reused for every String property, eleven in all, including iv and msisdnRegexp. The name
     * passed last is only the first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultLanguage")

    /**
     * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
     * reads each array element through its String adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "languages")

    private val nullableBadgePojoAdapter: JsonAdapter<BadgePojo?> =
        moshi.adapter(BadgePojo::class.java, emptySet(), "badge")

    private val nullablePlayerInactivityPojoAdapter: JsonAdapter<PlayerInactivityPojo?> =
        moshi.adapter(PlayerInactivityPojo::class.java, emptySet(), "playerInactivity")

    private val nullableThumbnailerInfoPojoAdapter: JsonAdapter<ThumbnailerInfoPojo?> =
        moshi.adapter(ThumbnailerInfoPojo::class.java, emptySet(), "thumbnailerInfo")

    private val nullableBookmarkInfoPojoAdapter: JsonAdapter<BookmarkInfoPojo?> =
        moshi.adapter(BookmarkInfoPojo::class.java, emptySet(), "bookmarkInfo")

    /**
     * Shared by ratingActive, freeCatchupAvailable, remindersDisabled and ageRatingOverlay, all
     * boxed so that null survives a round trip.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ratingActive")

    private val nullablePlatformSettingsPojoAdapter: JsonAdapter<PlatformSettingsPojo?> =
        moshi.adapter(PlatformSettingsPojo::class.java, emptySet(), "platformSettings")

    private val nullableIpressoConfigPojoAdapter: JsonAdapter<IpressoConfigPojo?> =
        moshi.adapter(IpressoConfigPojo::class.java, emptySet(), "ipressoConfiguration")

    /**
     * Requesting Set<String> means audioLanguages is built as a set. Repeated strings in the JSON
     * array therefore end up as a single element.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(), "audioLanguages")

    /**
     * The element type BadgeTimePojo is resolved through Moshi as well, so each array entry is
     * parsed by whatever adapter Moshi holds for that class.
     */
    private val nullableListOfBadgeTimePojoAdapter: JsonAdapter<List<BadgeTimePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BadgeTimePojo::class.java),
            emptySet(), "badgeTimes")

    /**
     * Boxed Long, so millisecond values beyond the Int range still fit, and an absent value can
     * stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "ratingActionSummaryDisplayTimeMs")

    private val nullableRatingInfoPojoAdapter: JsonAdapter<RatingInfoPojo?> =
        moshi.adapter(RatingInfoPojo::class.java, emptySet(), "ratingInfo")

    private val nullableReportingInfoPojoAdapter: JsonAdapter<ReportingInfoPojo?> =
        moshi.adapter(ReportingInfoPojo::class.java, emptySet(), "reportingInfo")

    private val nullableNpawInfoAdapter: JsonAdapter<NpawInfo?> =
        moshi.adapter(NpawInfo::class.java, emptySet(), "")

    /**
     * Expects a JSON object whose values are all strings. A number or nested object as a value
     * fails inside this child adapter.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "tenantLoginUrl")

    /**
     * Filled on the first read that needs the default-argument constructor, then reused so the
     * reflective lookup is not repeated on later reads. Volatile makes a stored reference visible
     * to other threads using the same adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ApiInfoPojo>? = null

    override fun toString(): String {
        // The initial capacity 33 matches the result exactly: 21 characters for
        // "GeneratedJsonAdapter(", 11 for the class name, and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("ApiInfoPojo")
            append(')')
        }
    }

    /**
     * Reads one JSON object positioned at the reader's cursor. A non-object token makes
     * beginObject throw. A property may appear in any order, and if its name repeats, the later
     * value wins. A key present with an explicit null differs from an absent key: the first clears
     * the bit and passes null, while the second keeps the bit set so the class default applies.
     */
    override fun fromJson(reader: JsonReader): ApiInfoPojo? {
        var version: ApiVersionPojo? = null
        var maxProfilesCount: Int? = null
        var maxProfileNameLength: Int? = null
        var defaultLanguage: String? = null
        var languages: List<String>? = null
        var badge: BadgePojo? = null
        var logoLocation: String? = null
        var resourcesUrl: String? = null
        var defaultTenant: String? = null
        var tvodVerificationMethod: String? = null
        var msisdnCountryPrefix: String? = null
        var playerInactivity: PlayerInactivityPojo? = null
        var thumbnailerInfo: ThumbnailerInfoPojo? = null
        var bookmarkInfo: BookmarkInfoPojo? = null
        var ratingActive: Boolean? = null
        var platformSettings: PlatformSettingsPojo? = null
        var ipressoConfiguration: IpressoConfigPojo? = null
        var muxEnvKey: String? = null
        var iv: String? = null
        var freeCatchupAvailable: Boolean? = null
        var minAgeAllowed: Int? = null
        var audioLanguages: Set<String>? = null
        var badgeTimes: List<BadgeTimePojo>? = null
        var remindersDisabled: Boolean? = null
        var dataReportingField: String? = null
        var ageRatingOverlay: Boolean? = null
        var ratingActionSummaryDisplayTimeMs: Long? = null
        var upsellMethod: String? = null
        var msisdnRegexp: String? = null
        var ratingInfo: RatingInfoPojo? = null
        var reportingInfo: ReportingInfoPojo? = null
        var npawInfo: NpawInfo? = null
        var tenantLoginUrl: Map<String, String>? = null
        // A cleared bit marks a property read from JSON; set bits tell the synthetic constructor to use defaults.
        var mask0 = -1
        // mask0 has 32 bits, one per option index 0 to 31. mask1 therefore carries only the 33rd
        // property, tenantLoginUrl, in bit 0, and its other 31 bits are never cleared.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped together with their whole value, including
                    // nested objects or arrays. Unexpected fields therefore never fail the read,
                    // and leave no trace in the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The child adapter consumes exactly one value at the cursor. A value of the
                    // wrong JSON type makes it throw, which aborts the whole read.
                    version = nullableApiVersionPojoAdapter.fromJson(reader)
                    // Worked number: 0x00000000.inv() is -1 (all bits set), and -1 xor 1 is
                    // 0xFFFFFFFE, all bits except bit 0. And-ing with it clears only bit 0.
                    // Reading the same key again clears the same already-clear bit, so the mask
                    // does not change.
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000001)
                }
                1 -> {
                    maxProfilesCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000002)
                }
                2 -> {
                    maxProfileNameLength = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000004)
                }
                3 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000008)
                }
                4 -> {
                    languages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000010)
                }
                5 -> {
                    badge = nullableBadgePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000020)
                }
                6 -> {
                    logoLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000040)
                }
                7 -> {
                    resourcesUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000080)
                }
                8 -> {
                    defaultTenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000100)
                }
                9 -> {
                    tvodVerificationMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000200)
                }
                10 -> {
                    msisdnCountryPrefix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000400)
                }
                11 -> {
                    playerInactivity = nullablePlayerInactivityPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00000800)
                }
                12 -> {
                    thumbnailerInfo = nullableThumbnailerInfoPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00001000)
                }
                13 -> {
                    bookmarkInfo = nullableBookmarkInfoPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00002000)
                }
                14 -> {
                    ratingActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00004000)
                }
                15 -> {
                    platformSettings = nullablePlatformSettingsPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00008000)
                }
                16 -> {
                    ipressoConfiguration = nullableIpressoConfigPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00010000)
                }
                17 -> {
                    muxEnvKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00020000)
                }
                18 -> {
                    iv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00040000)
                }
                19 -> {
                    freeCatchupAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00080000)
                }
                20 -> {
                    minAgeAllowed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00100000)
                }
                21 -> {
                    audioLanguages = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00200000)
                }
                22 -> {
                    badgeTimes = nullableListOfBadgeTimePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00400000)
                }
                23 -> {
                    remindersDisabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x00800000)
                }
                24 -> {
                    dataReportingField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x01000000)
                }
                25 -> {
                    ageRatingOverlay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x02000000)
                }
                26 -> {
                    ratingActionSummaryDisplayTimeMs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x04000000)
                }
                27 -> {
                    upsellMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x08000000)
                }
                28 -> {
                    msisdnRegexp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x10000000)
                }
                29 -> {
                    ratingInfo = nullableRatingInfoPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x20000000)
                }
                30 -> {
                    reportingInfo = nullableReportingInfoPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000000.inv() xor 0x40000000)
                }
                31 -> {
                    npawInfo = nullableNpawInfoAdapter.fromJson(reader)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types the literal as a Long.
                    // toInt() wraps it to Int.MIN_VALUE, the sign bit, which is the bit for index
                    // 31.
                    mask0 = mask0 and (0x00000000.inv() xor 0x80000000.toInt())
                }
                32 -> {
                    tenantLoginUrl = nullableMapOfStringStringAdapter.fromJson(reader)
                    // The 33rd property uses mask1 instead: this clears its bit 0 and leaves the
                    // rest of mask1 set.
                    mask1 = mask1 and (0x00000000.inv() xor 0x00000001)
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object. This matters when
        // the object is nested inside an array or another object.
        reader.endObject()
        // True only when all 33 properties were read. Every one of mask0's 32 bits is then clear,
        // and mask1 is -1 with bit 0 cleared, which is 0xFFFFFFFE. Example: if only tenantLoginUrl
        // is missing, mask1 stays -1 and the reflective path runs.
        if (mask0 == 0 && mask1 == 0xfffffffe.toInt()) {
            // Every parameter is supplied here, so no constructor defaults are needed and no
            // reflection takes place.
            return ApiInfoPojo(
                version = version,
                maxProfilesCount = maxProfilesCount,
                maxProfileNameLength = maxProfileNameLength,
                defaultLanguage = defaultLanguage,
                languages = languages,
                badge = badge,
                logoLocation = logoLocation,
                resourcesUrl = resourcesUrl,
                defaultTenant = defaultTenant,
                tvodVerificationMethod = tvodVerificationMethod,
                msisdnCountryPrefix = msisdnCountryPrefix,
                playerInactivity = playerInactivity,
                thumbnailerInfo = thumbnailerInfo,
                bookmarkInfo = bookmarkInfo,
                ratingActive = ratingActive,
                platformSettings = platformSettings,
                ipressoConfiguration = ipressoConfiguration,
                muxEnvKey = muxEnvKey,
                iv = iv,
                freeCatchupAvailable = freeCatchupAvailable,
                minAgeAllowed = minAgeAllowed,
                audioLanguages = audioLanguages,
                badgeTimes = badgeTimes,
                remindersDisabled = remindersDisabled,
                dataReportingField = dataReportingField,
                ageRatingOverlay = ageRatingOverlay,
                ratingActionSummaryDisplayTimeMs = ratingActionSummaryDisplayTimeMs,
                upsellMethod = upsellMethod,
                msisdnRegexp = msisdnRegexp,
                ratingInfo = ratingInfo,
                reportingInfo = reportingInfo,
                npawInfo = npawInfo,
                tenantLoginUrl = tenantLoginUrl
            )
        } else {
            // Looks up the synthetic default-argument constructor. Its parameters are the 33
            // properties in declaration order, followed by one Int mask per 32 properties and the
            // DefaultConstructorMarker class. If the order or types of ApiInfoPojo's constructor
            // change, this list must change with them or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef
                ?: ApiInfoPojo::class.java.getDeclaredConstructor(
                    ApiVersionPojo::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    BadgePojo::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PlayerInactivityPojo::class.java,
                    ThumbnailerInfoPojo::class.java,
                    BookmarkInfoPojo::class.java,
                    Boolean::class.javaObjectType,
                    PlatformSettingsPojo::class.java,
                    IpressoConfigPojo::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Set::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    RatingInfoPojo::class.java,
                    ReportingInfoPojo::class.java,
                    NpawInfo::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Within the masks, a set bit tells the synthetic constructor to replace that argument
            // with its declared default, so the locals for unseen keys (still null) are ignored.
            // The trailing null fills the marker parameter. An exception thrown inside the
            // constructor reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                version,
                maxProfilesCount,
                maxProfileNameLength,
                defaultLanguage,
                languages,
                badge,
                logoLocation,
                resourcesUrl,
                defaultTenant,
                tvodVerificationMethod,
                msisdnCountryPrefix,
                playerInactivity,
                thumbnailerInfo,
                bookmarkInfo,
                ratingActive,
                platformSettings,
                ipressoConfiguration,
                muxEnvKey,
                iv,
                freeCatchupAvailable,
                minAgeAllowed,
                audioLanguages,
                badgeTimes,
                remindersDisabled,
                dataReportingField,
                ageRatingOverlay,
                ratingActionSummaryDisplayTimeMs,
                upsellMethod,
                msisdnRegexp,
                ratingInfo,
                reportingInfo,
                npawInfo,
                tenantLoginUrl,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one ApiInfoPojo as a JSON object. A property that holds null is passed to its child
     * adapter as null, not left out here.
     */
    override fun toJson(writer: JsonWriter, value: ApiInfoPojo?) {
        // The adapter itself rejects a null root value. Callers that may hold null need the
        // nullSafe() wrapper, which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in a fixed order that follows the property list, not any input order.
        // Whether a name followed by a null value appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("version")
        // Each name call must be followed by exactly one value written through the child adapter,
        // or the writer's state is left inconsistent.
        nullableApiVersionPojoAdapter.toJson(writer, value.version)

        writer.name("maxProfilesCount")
        nullableIntAdapter.toJson(writer, value.maxProfilesCount)

        writer.name("maxProfileNameLength")
        nullableIntAdapter.toJson(writer, value.maxProfileNameLength)

        writer.name("defaultLanguage")
        nullableStringAdapter.toJson(writer, value.defaultLanguage)

        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value.languages)

        writer.name("badge")
        nullableBadgePojoAdapter.toJson(writer, value.badge)

        writer.name("logoLocation")
        nullableStringAdapter.toJson(writer, value.logoLocation)

        writer.name("resourcesUrl")
        nullableStringAdapter.toJson(writer, value.resourcesUrl)

        writer.name("defaultTenant")
        nullableStringAdapter.toJson(writer, value.defaultTenant)

        writer.name("tvodVerificationMethod")
        nullableStringAdapter.toJson(writer, value.tvodVerificationMethod)

        writer.name("msisdnCountryPrefix")
        nullableStringAdapter.toJson(writer, value.msisdnCountryPrefix)

        writer.name("playerInactivity")
        nullablePlayerInactivityPojoAdapter.toJson(writer, value.playerInactivity)

        writer.name("thumbnailerInfo")
        nullableThumbnailerInfoPojoAdapter.toJson(writer, value.thumbnailerInfo)

        writer.name("bookmarkInfo")
        nullableBookmarkInfoPojoAdapter.toJson(writer, value.bookmarkInfo)

        writer.name("ratingActive")
        nullableBooleanAdapter.toJson(writer, value.ratingActive)

        writer.name("platformSettings")
        nullablePlatformSettingsPojoAdapter.toJson(writer, value.platformSettings)

        writer.name("ipressoConfiguration")
        nullableIpressoConfigPojoAdapter.toJson(writer, value.ipressoConfiguration)

        writer.name("muxEnvKey")
        nullableStringAdapter.toJson(writer, value.muxEnvKey)

        writer.name("")
        // The String adapter is shared, so a null iv writes a JSON null in this position, just as
        // for the other string properties.
        nullableStringAdapter.toJson(writer, value.iv)

        writer.name("freeCatchupAvailable")
        nullableBooleanAdapter.toJson(writer, value.freeCatchupAvailable)

        writer.name("minAgeAllowed")
        nullableIntAdapter.toJson(writer, value.minAgeAllowed)

        writer.name("audioLanguages")
        nullableSetOfStringAdapter.toJson(writer, value.audioLanguages)

        writer.name("badgeTimes")
        nullableListOfBadgeTimePojoAdapter.toJson(writer, value.badgeTimes)

        writer.name("remindersDisabled")
        nullableBooleanAdapter.toJson(writer, value.remindersDisabled)

        writer.name("dataReportingField")
        nullableStringAdapter.toJson(writer, value.dataReportingField)

        writer.name("ageRatingOverlay")
        nullableBooleanAdapter.toJson(writer, value.ageRatingOverlay)

        writer.name("ratingActionSummaryDisplayTimeMs")
        nullableLongAdapter.toJson(writer, value.ratingActionSummaryDisplayTimeMs)

        writer.name("upsellMethod")
        nullableStringAdapter.toJson(writer, value.upsellMethod)

        writer.name("")
        nullableStringAdapter.toJson(writer, value.msisdnRegexp)

        writer.name("ratingInfo")
        nullableRatingInfoPojoAdapter.toJson(writer, value.ratingInfo)

        writer.name("reportingInfo")
        nullableReportingInfoPojoAdapter.toJson(writer, value.reportingInfo)

        writer.name("")
        // A null npawInfo reaches the child adapter as null, just like every other property in
        // this method.
        nullableNpawInfoAdapter.toJson(writer, value.npawInfo)

        writer.name("tenantLoginUrl")
        nullableMapOfStringStringAdapter.toJson(writer, value.tenantLoginUrl)
        // Closes the object opened at the start. An exception thrown by any child adapter before
        // this point leaves the writer inside an unfinished object.
        writer.endObject()
    }
}
