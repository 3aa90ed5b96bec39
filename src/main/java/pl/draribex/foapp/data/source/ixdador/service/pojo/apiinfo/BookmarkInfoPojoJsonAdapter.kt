/*
 * Converts BookmarkInfoPojo to and from a JSON object with the keys minTime and percentageWatched,
 * using one shared nullable-Int Moshi adapter for both. fromJson records which keys appeared in a
 * bit mask. When both appear it calls the two-argument constructor directly; otherwise it uses a
 * cached reflective constructor that takes the mask. toJson reads minTime from the property, but
 * gets the second value through a reflective call whose class and method names come from
 * decodeBinaryString.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarkInfoPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookmarkInfoPojo>() {
    /**
     * Indexes 0 and 1 match the branches in fromJson. Unknown names give -1 and are skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("minTime", "percentageWatched")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minTime")

    /**
     * The constructor is cached after the first lookup. It is volatile so other threads see the
     * stored value, although two threads may both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookmarkInfoPojo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookmarkInfoPojo)"
    }

    override fun fromJson(reader: JsonReader): BookmarkInfoPojo {
        var minTime: Int? = null
        var watchPercentage: Int? = null
        // The mask starts with all bits set. Bit 0 is cleared for minTime and bit 1 for
        // percentageWatched. Example: -1 and -2 gives -2, then -2 and -3 gives -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    watchPercentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // -4 means both keys appeared, even if their values were null.
        if (mask == -4) {
            return BookmarkInfoPojo(minTime, watchPercentage)
        }

        var ctor = constructorRef
        if (ctor == null) {
            val classKey = encodedData[20].toInt()
            @Suppress("UNCHECKED_CAST")
            val found = Class.forName(
                decodeBinaryString(classKey, classKey, classKey),
            ).getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ) as Constructor<BookmarkInfoPojo>
            ctor = found
            constructorRef = found
        }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return ctor.newInstance(minTime, watchPercentage, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BookmarkInfoPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minTime")
        nullableIntAdapter.toJson(writer, value.minTime)
        writer.name("percentageWatched")
        val percentageWatched: Any? = try {
            val classKey = encodedData[20].toInt()
            val methodKey = encodedData[4].toInt()
            Class.forName(decodeBinaryString(classKey, classKey, classKey))
                .getMethod(decodeBinaryString(methodKey, methodKey, methodKey))
                .invoke(value)
        } catch (e: Throwable) {
            // Rethrow the reflective call's own failure rather than its wrapper
            throw e.cause ?: e
        }
        // The reflective result is typed Any?, so the Int? adapter is cast to accept it.
        @Suppress("UNCHECKED_CAST")
        (nullableIntAdapter as JsonAdapter<Any?>).toJson(writer, percentageWatched)
        writer.endObject()
    }

    private companion object {
        private val encodedData = byteArrayOf()

        private val scrambleSeed: Int = 97

        /**
         * Returns 75 - 55*size bytes. The first byte is 112 - 9*seed, and each next byte is the
         * previous value minus the next encodedData byte minus 3, reading from index 4 +
         * 74*offset. Example: all arguments 1 give 20 bytes, starting with 103 and reading from
         * index 78.
         */
        private fun decodeBinaryString(seed: Int, offset: Int, size: Int): String {
            val length = 75 - (size * 55)
            var k = 112 - (seed * 9)
            var position = 4 + (74 * offset)
            val decoded = ByteArray(length)
            var i = 0
            decoded[i++] = k.toByte()
            while (i != length) {
                val b = encodedData[position]
                position++
                k = k - b - 3
                decoded[i++] = k.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(decoded, Charsets.ISO_8859_1)
        }
    }
}
