/*
 * Converts BadgePojo to and from a JSON object with the keys newDaysLimit and lastChanceDaysLimit.
 * fromJson skips unknown keys and records each known key it sees in a bit mask. That mask chooses
 * between the plain constructor and the cached default-argument constructor. toJson writes both
 * keys in order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgePojoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgePojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("newDaysLimit", "lastChanceDaysLimit")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "newDaysLimit")

    @Volatile
    private var constructorRef: Constructor<BadgePojo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BadgePojo").append(')')
    }

    override fun fromJson(reader: JsonReader): BadgePojo {
        var arg0: Long? = null
        var arg1: Long? = null
        // Bit 0x1 clears when newDaysLimit is read and 0x2 when lastChanceDaysLimit is, so bits
        // still set mark missing keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arg0 = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    arg1 = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xfffffffc, meaning both keys appeared; if only newDaysLimit
        // is present, the mask is 0xfffffffe and the default path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return BadgePojo(arg0, arg1)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<BadgePojo>? = constructorRef
            if (localConstructor == null) {
                // The extra Int is the mask and the last parameter is the marker; the result is
                // cached in constructorRef for later calls.
                localConstructor = BadgePojo::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(arg0, arg1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, it: BadgePojo?) {
        // A null value cannot be written here; wrapping the adapter with nullSafe() handles nulls
        // before this point.
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newDaysLimit")
        nullableLongAdapter.toJson(writer, it.newDaysLimit)

        writer.name("lastChanceDaysLimit")
        nullableLongAdapter.toJson(writer, it.lastChanceDaysLimit)

        writer.endObject()
    }
}
