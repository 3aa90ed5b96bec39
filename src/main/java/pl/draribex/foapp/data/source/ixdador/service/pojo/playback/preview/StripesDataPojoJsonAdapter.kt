/*
 * Converts StripesDataPojo to and from JSON with Moshi. The "dts" list and the "path" string are
 * passed to adapters that Moshi supplies when this adapter is built. fromJson reads the object
 * once, stores each known field and clears that field's bit in a mask. It then calls either the
 * plain constructor or a cached defaults constructor, depending on which fields it saw. toJson
 * writes both names in a fixed order, and the cached constructor reference is the only mutable
 * state shared across calls.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripesDataPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripesDataPojo>() {
    /**
     * The order matters: selectName returns 0 for "dts" and 1 for "path", and the when branches
     * and mask bits in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dts",
            "path",
        )

    /**
     * Built for List with boxed Long elements, matching the declared type of dts; the trailing
     * "dts" is the field name Moshi receives with the lookup.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            emptySet(),
            "dts",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "path",
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("StripesDataPojo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StripesDataPojo {
        var dts: List<Long>? = null
        var path: String? = null
        // Every bit starts set, meaning "use the default"; reading a field clears its bit, bit 0
        // for dts and bit 1 for path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dts = nullableListOfLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed to the constructor rather than replaced by the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xFFFFFFFC, so every field was present and the
        // ordinary constructor is enough. For example, input with only "path" leaves 0xFFFFFFFD
        // with bit 0 still set, so the else branch runs and dts takes its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            StripesDataPojo(
                dts = dts,
                path = path,
            )
        } else {
            // Looks up the defaults constructor that takes the fields, an int mask and a marker,
            // then passes mask0 so that set bits select the declared defaults; the result is
            // stored for reuse.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: StripesDataPojo::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }).newInstance(
                dts,
                path,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile so that a reference stored by one thread is seen by others; two threads racing on
     * first use may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StripesDataPojo>? = null

    override fun toJson(writer: JsonWriter, value_: StripesDataPojo?) {
        // Writing a null value directly throws; the message points to nullSafe(), which wraps this
        // adapter to handle null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dts")
        nullableListOfLongAdapter.toJson(writer, value_.dts)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
