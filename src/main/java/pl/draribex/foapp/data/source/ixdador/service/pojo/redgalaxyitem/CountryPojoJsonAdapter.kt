/*
 * Converts a JSON object to and from CountryPojo with Moshi, mapping the key "externalUid" to the
 * property code. fromJson reads that key with a nullable string adapter and skips every other key.
 * If "externalUid" appeared, the plain constructor is used. If not, Kotlin's defaults constructor
 * is found once by reflection, cached, and invoked so that code keeps its default. toJson writes
 * code back under "externalUid".
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryPojoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryPojo>() {
    /**
     * Only "externalUid" is recognised: selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("externalUid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<CountryPojo>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CountryPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): CountryPojo {
        var code: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // With a single parameter, assigning the value directly gives the same result
                    // as clearing bit 0, leaving -2.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -2 when "externalUid" appeared, even with a null value, and -1 when it did
        // not, in which case bit 0 asks the defaults constructor for code's default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CountryPojo(
                    code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CountryPojo> = this.constructorRef ?:
                    CountryPojo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(
                    code,
                    mask0,
                    null
            )
        }
    }

    /**
     * The JSON name written is "externalUid", not the property name code, so a read of this output
     * gives back an equal object.
     */
    override fun toJson(writer: JsonWriter, value: CountryPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalUid")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
