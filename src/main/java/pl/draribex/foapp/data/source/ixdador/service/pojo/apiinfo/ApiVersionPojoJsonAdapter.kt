/*
 * Converts ApiVersionPojo to and from a JSON object with the keys major, minor and version.
 * fromJson reads the keys in any order and marks each one it sees in a bit mask. The mask decides
 * whether the plain constructor or the cached default-argument constructor builds the result.
 * toJson always writes all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiVersionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVersionPojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "version")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "major")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<ApiVersionPojo>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiVersionPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiVersionPojo {
        var arg0: Int? = null
        var arg1: Int? = null
        var arg2: String? = null
        // Starts with every bit set, and each key read clears its own bit (major 0x1, minor 0x2,
        // version 0x4); an explicit JSON null still counts as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arg0 = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    arg1 = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all three low bits are cleared, meaning every key appeared; for example,
        // JSON with only major leaves 0xfffffffe and takes the other branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return ApiVersionPojo(arg0, arg1, arg2)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ApiVersionPojo>? = constructorRef
            if (localConstructor == null) {
                // This Kotlin default-argument constructor takes the three values, the mask and a
                // marker, and uses the property default wherever a mask bit is still set.
                localConstructor = ApiVersionPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(arg0, arg1, arg2, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, it: ApiVersionPojo?) {
        if (it == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("major")
        nullableIntAdapter.toJson(writer, it.major)

        writer.name("minor")
        nullableIntAdapter.toJson(writer, it.minor)

        writer.name("version")
        nullableStringAdapter.toJson(writer, it.version)

        writer.endObject()
    }
}
