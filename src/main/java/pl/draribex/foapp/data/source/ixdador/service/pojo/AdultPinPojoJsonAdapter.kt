/*
 * Converts AdultPinPojo to and from a JSON object with the keys pin and subscriberPassword, using
 * one shared nullable-String adapter for both values. fromJson reads the keys in any order, skips
 * unknown ones, and records in a bit mask which keys it saw. When both keys were seen it calls the
 * plain constructor; otherwise it calls Kotlin's synthetic defaults constructor, which it finds by
 * reflection once and caches in constructorRef. toJson always writes both names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdultPinPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AdultPinPojo>() {
    /**
     * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("AdultPinPojo").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "subscriberPassword")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pin")
    
    @Volatile
    private var constructorRef: Constructor<AdultPinPojo>? = null
    
    override fun fromJson(reader: JsonReader): AdultPinPojo {
        reader.beginObject()
        var pin: String? = null
        var subscriberPassword: String? = null
        // The mask starts with all bits set, and each key that is read clears its bit. Any bit
        // left set marks a parameter that the defaults constructor must fill from its declared
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // pin
                    pin = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1u.inv().toInt())
                }
                1 -> {
                    // subscriberPassword
                    subscriberPassword = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2u.inv().toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test passes only when both bit 0 and bit 1 are cleared. For example, a body with
        // only pin gives 0xfffffffe, which fails here and takes the reflective path, so
        // subscriberPassword gets its default.
        if (mask == 0xfffffffc.toInt()) {
            return AdultPinPojo(
                pin,
                subscriberPassword
            )
        }
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                AdultPinPojo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(pin, subscriberPassword, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: AdultPinPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value.pin)
        writer.name("subscriberPassword")
        nullableStringAdapter.toJson(writer, value.subscriberPassword)
        writer.endObject()
    }
}
