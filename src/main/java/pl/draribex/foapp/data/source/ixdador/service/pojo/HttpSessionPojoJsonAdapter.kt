/*
 * Serializes HttpSessionPojo as a JSON object with the keys till and now, both read and written
 * through one nullable-Long adapter. Parsing accepts the keys in any order, ignores unknown keys,
 * and clears one mask bit for each key it meets. When both keys appear, the two-argument
 * constructor is used. Otherwise a cached reflective constructor takes the mask and fills in the
 * absent values from their defaults. toJson emits till and then now.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpSessionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<HttpSessionPojo>() {
    /**
     * 37 is the exact output length: 21 prefix characters, 15 for HttpSessionPojo and 1 for the
     * closing parenthesis.
     */
    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("HttpSessionPojo").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("till", "now")
    
    /**
     * javaObjectType asks for the boxed Long, so a JSON null comes back as null instead of failing
     * as a primitive would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "till")
    
    @Volatile
    private var constructorRef: Constructor<HttpSessionPojo>? = null
    
    override fun fromJson(reader: JsonReader): HttpSessionPojo {
        reader.beginObject()
        var till: Long? = null
        var now: Long? = null
        // Example: a body with only till clears bit 0 and leaves 0xfffffffe. That is not
        // 0xfffffffc, so now comes from the constructor's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // till
                    till = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1u.inv().toInt())
                }
                1 -> {
                    // now
                    now = nullableLongAdapter.fromJson(reader)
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
        if (mask == 0xfffffffc.toInt()) {
            return HttpSessionPojo(
                till,
                now
            )
        }
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                HttpSessionPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(till, now, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: HttpSessionPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("till")
        nullableLongAdapter.toJson(writer, value.till)
        writer.name("now")
        nullableLongAdapter.toJson(writer, value.now)
        writer.endObject()
    }
}
