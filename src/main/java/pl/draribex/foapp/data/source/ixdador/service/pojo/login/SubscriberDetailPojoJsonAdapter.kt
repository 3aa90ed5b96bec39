/*
 * Converts SubscriberDetailPojo to and from JSON objects with Moshi, using property adapters
 * fetched once from the Moshi instance when the adapter is constructed. fromJson matches each name
 * against a positional options table, stores the value in a local and clears that property's bit
 * in a mask. When all 18 properties were seen it calls the primary constructor; otherwise it calls
 * a default-argument constructor, found by reflection and cached in constructorRef, so missing
 * properties take the class defaults. toJson writes every property in the same order as the
 * options table. The companion builds strings from a byte table.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo
import java.lang.reflect.Constructor
import java.util.Objects

class SubscriberDetailPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriberDetailPojo>() {
    /**
     * Position matters: selectName returns the index of the matched entry, and index i selects
     * branch i in fromJson and bit 1 shl i in mask0. A new property must be appended here, with a
     * matching branch, bit and constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("",
        "token", "firstName", "email", "roles",
        "profiles", "status", "lang", "logoutUri",
        "httpSession", "activeProfileId", "tenant", "ipressoTenant", "cardLastDigits",
        "", "crmPaymentSystem", "dateOfBirth",
        "gender")

    /**
     * Used only for id, whose property is non-nullable; nullableIntAdapter below uses the boxed
     * Integer type so that activeProfileId can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet<Annotation>(), "")

    /**
     * Shared by all ten String properties, from token to crmPaymentSystem.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "token")

    /**
     * Types.newParameterizedType builds the List<RolePojo> type so Moshi resolves an element
     * adapter for RolePojo.
     */
    private val nullableListOfRolePojoAdapter: JsonAdapter<List<SubscriberDetailPojo.RolePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriberDetailPojo.RolePojo::class.java),
            emptySet<Annotation>(), "roles")

    private val nullableListOfProfilePojoAdapter: JsonAdapter<List<ProfilePojo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfilePojo::class.java), emptySet<Annotation>(),
        "profiles")

    private val nullableStatusPojoAdapter: JsonAdapter<SubscriberDetailPojo.StatusPojo?> =
        moshi.adapter(SubscriberDetailPojo.StatusPojo::class.java,
            emptySet<Annotation>(), "status")

    private val nullableHttpSessionPojoAdapter: JsonAdapter<HttpSessionPojo?> = moshi.adapter(
        HttpSessionPojo::class.java, emptySet<Annotation>(), "httpSession")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "activeProfileId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "dateOfBirth")

    private val nullableGenderTypePojoAdapter: JsonAdapter<GenderTypePojo?> = moshi.adapter(GenderTypePojo::class.java, emptySet<Annotation>(), "gender")

    @Volatile
    private var constructorRef: Constructor<SubscriberDetailPojo>? = null

    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(")
            .append("SubscriberDetailPojo").append(')').toString()

    override fun fromJson(reader: JsonReader): SubscriberDetailPojo {
        // Stays 0 when the key is absent; bit 0 then remains set, and the default constructor
        // applies the class default for id instead of this value.
        var id: Int = 0
        reader.beginObject()

        // Starts with every bit set; each property that is read clears its own bit, so a set bit
        // among bits 0 to 17 marks a property that is absent.
        var mask0 = -1
        var token: String? = null
        var firstName: String? = null
        var email: String? = null
        var roles: List<SubscriberDetailPojo.RolePojo>? = null
        var profiles: List<ProfilePojo>? = null
        var status: SubscriberDetailPojo.StatusPojo? = null
        var lang: String? = null
        var logoutUri: String? = null
        var httpSession:HttpSessionPojo? = null
        var activeProfileId: Int? = null
        var tenant: String? = null
        var ipressoTenant: String? = null
        var cardLastDigits: String? = null
        var msisdn: String? = null
        var crmPaymentSystem: String? = null
        var dateOfBirth: ZonedDateTime? = null
        var gender: GenderTypePojo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options, with their values, are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for id is rejected with a JsonDataException, because the
                    // property cannot hold null.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("",
                        "", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A key given with an explicit null still clears its bit, so the null is
                    // passed on and the constructor default is not applied.
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8.inv())
                }
                4 -> {
                    roles = nullableListOfRolePojoAdapter.fromJson(reader)
                    mask0 = (mask0 and 16.inv())
                }
                5 -> {
                    profiles = nullableListOfProfilePojoAdapter.fromJson(reader)
                    mask0 = (mask0 and 32.inv())
                }
                6 -> {
                    status = nullableStatusPojoAdapter.fromJson(reader)
                    mask0 = (mask0 and 64.inv())
                }
                7 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 128.inv())
                }
                8 -> {
                    logoutUri = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 256.inv())
                }
                9 -> {
                    httpSession = nullableHttpSessionPojoAdapter.fromJson(reader)
                    mask0 = (mask0 and 512.inv())
                }
                10 -> {
                    activeProfileId = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and 1024.inv())
                }
                11 -> {
                    tenant = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2048.inv())
                }
                12 -> {
                    ipressoTenant = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 4096.inv())
                }
                13 -> {
                    cardLastDigits = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 8192.inv())
                }
                14 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 16384.inv())
                }
                15 -> {
                    crmPaymentSystem = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and 32768.inv())
                }
                16 -> {
                    dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = (mask0 and 65536.inv())
                }
                17 -> {
                    gender = nullableGenderTypePojoAdapter.fromJson(reader)
                    mask0 = (mask0 and 131072.inv())
                }
            }
        }

        reader.endObject()
        // -262144 equals -1 with bits 0 to 17 cleared, meaning all 18 keys were present. If only
        // gender is missing, bit 17 (131072) stays set, giving -131072, and the else branch is
        // taken.
        if (mask0 == -262144) {
            return SubscriberDetailPojo(id, token, firstName, email,
                    roles, profiles, status, lang,
                    logoutUri, httpSession, activeProfileId, tenant,
                    ipressoTenant, cardLastDigits, msisdn, crmPaymentSystem,
                    dateOfBirth, gender)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            var ctorToUse = constructorRef
            // The parameter types are the 18 constructor parameters followed by an Int mask and a
            // marker, matching the synthetic constructor Kotlin generates for a class with default
            // arguments.
            val constructor: Constructor<SubscriberDetailPojo> = ctorToUse ?: SubscriberDetailPojo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, SubscriberDetailPojo.StatusPojo::class.java,
                String::class.java, String::class.java, HttpSessionPojo::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                ZonedDateTime::class.java, GenderTypePojo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // mask0 tells the synthetic constructor which arguments to replace with defaults; for
            // a set bit, the placeholder passed here, such as null or id 0, is ignored. The
            // trailing null fills the marker slot.
            return constructor.newInstance(id, token, firstName, email,
                roles, profiles, status, lang,
                logoutUri, httpSession, activeProfileId, tenant,
                ipressoTenant, cardLastDigits, msisdn, crmPaymentSystem,
                dateOfBirth, gender, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, SubscriberDetailPojoValue: SubscriberDetailPojo?) {
        // A null value fails here with a NullPointerException; nullable values must go through the
        // adapter's nullSafe wrapper.
        val value_ = Objects.requireNonNull<SubscriberDetailPojo>(SubscriberDetailPojoValue, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Each name is paired with the following value by position, matching the options entry at
        // the same index as the property.
        writer.name("")
        intAdapter.toJson(writer, value_.id)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("roles")
        nullableListOfRolePojoAdapter.toJson(writer, value_.roles)
        writer.name("profiles")
        nullableListOfProfilePojoAdapter.toJson(writer, value_.profiles)
        writer.name("status")
        nullableStatusPojoAdapter.toJson(writer, value_.status)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("logoutUri")
        nullableStringAdapter.toJson(writer, value_.logoutUri)
        writer.name("httpSession")
        nullableHttpSessionPojoAdapter.toJson(writer, value_.httpSession)
        writer.name("activeProfileId")
        // Null properties go through the nullable adapters; whether a null is actually emitted
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.activeProfileId)
        writer.name("tenant")
        nullableStringAdapter.toJson(writer, value_.tenant)
        writer.name("ipressoTenant")
        nullableStringAdapter.toJson(writer, value_.ipressoTenant)
        writer.name("cardLastDigits")
        nullableStringAdapter.toJson(writer, value_.cardLastDigits)
        writer.name("")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("crmPaymentSystem")
        nullableStringAdapter.toJson(writer, value_.crmPaymentSystem)
        writer.name("dateOfBirth")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("gender")
        nullableGenderTypePojoAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }

    companion object {
        private val encodedStrings = byteArrayOf()

        private val encodingSeed = 129

        // Rebuilds an obfuscated string from the encoded byte table
        private fun decodeString(lengthKey: Short, offsetKey: Short, initialKey: Short): String {
            // The running sum becomes each output byte in turn; it starts from initialKey, which
            // fixes the first byte.
            var sum = 112 - initialKey * 2
            // The index is pre-incremented in the loop, so the first table byte read is at
            // offsetKey + 5.
            var index = offsetKey + 4
            val encodedStrings = encodedStrings
            val lengthOffset = lengthKey * 4
            // The output length falls by four for each unit of lengthKey: lengthKey 5 gives 88 -
            // 20 = 68 bytes, and lastIndex is 67.
            val response = ByteArray(88 - lengthOffset)
            val lastIndex = 87 - lengthOffset

            var i = 0
            if (encodedStrings == null) {
                sum = index + sum - 3
            }

            // Each pass stores the current sum, returns once the last slot is filled, and
            // otherwise adds the next table byte minus 3 to the sum.
            while (true) {
                index++
                response[i] = sum.toByte()
                if (i == lastIndex) {
                    // This String constructor widens each byte into a char whose high byte is 0.
                    return java.lang.String(response, 0).toString()
                }

                val encoded = encodedStrings[index]
                i++
                sum = sum + encoded - 3
            }
        }
    }
}
