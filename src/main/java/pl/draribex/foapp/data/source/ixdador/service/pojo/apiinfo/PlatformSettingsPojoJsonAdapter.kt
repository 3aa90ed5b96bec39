/*
 * Converts the platform settings JSON object to and from a PlatformSettingsPojo with fourteen
 * nullable Int, Long and Boolean fields. On reading, each key is matched against a fixed name
 * table, its value is decoded by one of three shared boxed-type adapters, and one bit of a mask is
 * cleared for each key seen. If every key appeared, the primary constructor is called directly.
 * Otherwise a constructor found by reflection, which takes the mask, is used so that absent fields
 * get their declared defaults, and that constructor is cached on this adapter instance for later
 * reads.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlatformSettingsPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlatformSettingsPojo>() {
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlatformSettingsPojo").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<PlatformSettingsPojo>? = null

    /**
     * Each name's position is the index selectName returns in fromJson, and that index fixes both
     * the branch taken and the mask bit. Reordering or inserting names means renumbering those
     * branches and bits together. For example, "liveDelay" is index 9 and bit 512 (1 shl 9).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minBufferingTimeMilliseconds",
        "playerTvTutorialAutoHideSec",
        "playerEpgAutoHideSec",
        "maxContinueWatchingAgeInHours",
        "subtitlesPhoneSize",
        "subtitlesTabletSize",
        "useOldPlayer",
        "reminderTimeBeforeInMinutes",
        "startOverEnabled",
        "liveDelay",
        "liveDelayAnevia",
        "applicationOpenTimeout",
        "useThumbRating",
        "npawAppAnalyticsDisabled",
    )

    /**
     * One adapter per boxed type is shared by every field of that type; the name passed is only
     * that of the first such field. Because the type is Int's object class, a JSON null decodes to
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minBufferingTimeMilliseconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useOldPlayer")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "liveDelay")

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): PlatformSettingsPojo = reader.run {
        // Every bit starts set, meaning "not seen". Bits 0 to 13 are cleared as the matching keys
        // are read, and the unused high bits stay set.
        var _mask = -1
        beginObject()
        var minBufferingTimeMilliseconds: Int? = null
        var playerTvTutorialAutoHideSec: Int? = null
        var playerEpgAutoHideSec: Int? = null
        var maxContinueWatchingAgeInHours: Int? = null
        var subtitlesPhoneSize: Int? = null
        var subtitlesTabletSize: Int? = null
        var useOldPlayer: Boolean? = null
        var reminderTimeBeforeInMinutes: Int? = null
        var startOverEnabled: Boolean? = null
        var liveDelay: Long? = null
        var liveDelayAnevia: Long? = null
        var applicationOpenTimeout: Long? = null
        var useThumbRating: Boolean? = null
        var npawAppAnalyticsDisabled: Boolean? = null
        // A repeated key overwrites the earlier value and clears a bit that is already cleared, so
        // the last occurrence wins. A key whose value is JSON null still clears its bit, so the
        // field stores null instead of the constructor default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minBufferingTimeMilliseconds = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    playerTvTutorialAutoHideSec = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    playerEpgAutoHideSec = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    maxContinueWatchingAgeInHours = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    subtitlesPhoneSize = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 16.inv()
                }
                5 -> {
                    subtitlesTabletSize = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 32.inv()
                }
                6 -> {
                    useOldPlayer = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 64.inv()
                }
                7 -> {
                    reminderTimeBeforeInMinutes = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 128.inv()
                }
                8 -> {
                    startOverEnabled = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 256.inv()
                }
                9 -> {
                    liveDelay = nullableLongAdapter.fromJson(reader)
                    _mask = _mask and 512.inv()
                }
                10 -> {
                    liveDelayAnevia = nullableLongAdapter.fromJson(reader)
                    _mask = _mask and 1024.inv()
                }
                11 -> {
                    applicationOpenTimeout = nullableLongAdapter.fromJson(reader)
                    _mask = _mask and 2048.inv()
                }
                12 -> {
                    useThumbRating = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 4096.inv()
                }
                13 -> {
                    npawAppAnalyticsDisabled = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 8192.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue discards its whole value,
                    // including nested objects or arrays, so unknown keys never fail the read.
                    reader.skipValue()
                }
            }
        }
        endObject()
        // -16384 is -1 with its low 14 bits cleared, which means all fourteen keys were present
        // and no defaults are needed. If only "useOldPlayer" was missing, bit 64 stays set, the
        // mask is -16320, and the else branch runs.
        if (_mask == -16384) {
            PlatformSettingsPojo(
                minBufferingTimeMilliseconds = minBufferingTimeMilliseconds,
                playerTvTutorialAutoHideSec = playerTvTutorialAutoHideSec,
                playerEpgAutoHideSec = playerEpgAutoHideSec,
                maxContinueWatchingAgeInHours = maxContinueWatchingAgeInHours,
                subtitlesPhoneSize = subtitlesPhoneSize,
                subtitlesTabletSize = subtitlesTabletSize,
                useOldPlayer = useOldPlayer,
                reminderTimeBeforeInMinutes = reminderTimeBeforeInMinutes,
                startOverEnabled = startOverEnabled,
                liveDelay = liveDelay,
                liveDelayAnevia = liveDelayAnevia,
                applicationOpenTimeout = applicationOpenTimeout,
                useThumbRating = useThumbRating,
                npawAppAnalyticsDisabled = npawAppAnalyticsDisabled
            )
        } else {
            // Looks up the Kotlin defaults constructor: the fourteen boxed parameters, then an Int
            // bitmask and a DefaultConstructorMarker. This list must match PlatformSettingsPojo's
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<PlatformSettingsPojo> = this@PlatformSettingsPojoJsonAdapter.constructorRef
                ?: PlatformSettingsPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this@PlatformSettingsPojoJsonAdapter.constructorRef = it }
            // Passes the mask unchanged. Each bit still set tells the constructor to ignore the
            // matching argument (null here) and use that parameter's default; the trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                minBufferingTimeMilliseconds,
                playerTvTutorialAutoHideSec,
                playerEpgAutoHideSec,
                maxContinueWatchingAgeInHours,
                subtitlesPhoneSize,
                subtitlesTabletSize,
                useOldPlayer,
                reminderTimeBeforeInMinutes,
                startOverEnabled,
                liveDelay,
                liveDelayAnevia,
                applicationOpenTimeout,
                useThumbRating,
                npawAppAnalyticsDisabled,
                _mask,
                null
            )
        }
    }

    /**
     * Writes every field under its name, in table order. Null fields go through the nullable
     * adapters, so the writer's serializeNulls setting decides whether they are written as null or
     * dropped.
     */
    override fun toJson(writer: JsonWriter, value: PlatformSettingsPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minBufferingTimeMilliseconds")
        nullableIntAdapter.toJson(writer, value.minBufferingTimeMilliseconds)
        writer.name("playerTvTutorialAutoHideSec")
        nullableIntAdapter.toJson(writer, value.playerTvTutorialAutoHideSec)
        writer.name("playerEpgAutoHideSec")
        nullableIntAdapter.toJson(writer, value.playerEpgAutoHideSec)
        writer.name("maxContinueWatchingAgeInHours")
        nullableIntAdapter.toJson(writer, value.maxContinueWatchingAgeInHours)
        writer.name("subtitlesPhoneSize")
        nullableIntAdapter.toJson(writer, value.subtitlesPhoneSize)
        writer.name("subtitlesTabletSize")
        nullableIntAdapter.toJson(writer, value.subtitlesTabletSize)
        writer.name("useOldPlayer")
        nullableBooleanAdapter.toJson(writer, value.useOldPlayer)
        writer.name("reminderTimeBeforeInMinutes")
        nullableIntAdapter.toJson(writer, value.reminderTimeBeforeInMinutes)
        writer.name("startOverEnabled")
        nullableBooleanAdapter.toJson(writer, value.startOverEnabled)
        writer.name("liveDelay")
        nullableLongAdapter.toJson(writer, value.liveDelay)
        writer.name("liveDelayAnevia")
        nullableLongAdapter.toJson(writer, value.liveDelayAnevia)
        writer.name("applicationOpenTimeout")
        nullableLongAdapter.toJson(writer, value.applicationOpenTimeout)
        writer.name("useThumbRating")
        nullableBooleanAdapter.toJson(writer, value.useThumbRating)
        writer.name("npawAppAnalyticsDisabled")
        nullableBooleanAdapter.toJson(writer, value.npawAppAnalyticsDisabled)
        writer.endObject()
    }
}
