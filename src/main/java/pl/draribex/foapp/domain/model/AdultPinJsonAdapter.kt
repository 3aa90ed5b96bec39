/*
 * Converts AdultPin to and from JSON with Moshi. Reading keeps the two known fields, skips other
 * names and records in a bit mask whether subscriberPassword appeared. The mask then chooses the
 * plain constructor or a cached reflective default-argument one. Writing always emits both fields.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdultPinJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdultPin>() {
    /**
     * Name order fixes the indices that selectName returns: 0 for pin, 1 for subscriberPassword.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "subscriberPassword")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "pin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "subscriberPassword")

    /**
     * Looked up by reflection once, then reused; volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<AdultPin>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AdultPin").append(')')
    }

    override fun fromJson(reader: JsonReader): AdultPin {
        var pin: String? = null
        var subscriberPassword: String? = null
        // Bit 1 (value 2) tracks subscriberPassword; while it is set, the default is used.
        var mask0 = -1

        @Suppress("DuplicatedCode")
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null throws because the property is non-null; only an absent key
                    // falls back to the default.
                    subscriberPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscriberPassword",
                        "subscriberPassword",
                        reader
                    )
                    // -1 and -3 yields -3: password supplied.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // pin needs no bit since it has no default.
        return if (mask0 == -3) {
            AdultPin(
                pin = pin,
                subscriberPassword = subscriberPassword!!
            )
        } else {
            // The default-argument constructor takes the mask as an extra int; its set bit applies
            // the password default, so the null passed is ignored.
            val localConstructor: Constructor<AdultPin> = this.constructorRef
                ?: AdultPin::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                pin,
                subscriberPassword,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdultPin?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value.pin)

        writer.name("subscriberPassword")
        stringAdapter.toJson(writer, value.subscriberPassword)

        writer.endObject()
    }
}
