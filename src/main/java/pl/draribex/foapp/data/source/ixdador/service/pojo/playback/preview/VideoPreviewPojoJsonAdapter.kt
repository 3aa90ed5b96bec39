/*
 * Converts VideoPreviewPojo to and from JSON with Moshi. Its single "path" field is read and
 * written through a string adapter obtained from Moshi, and any other keys are skipped. fromJson
 * records in a one-bit mask whether "path" appeared. That mask chooses between the plain
 * constructor and a defaults constructor looked up once and cached. toJson always writes the
 * "path" name, and null handling of its value is left to the string adapter and writer.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPreviewPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoPreviewPojo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "path",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "path",
        )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("VideoPreviewPojo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoPreviewPojo {
        var path: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    // With only one field the mask is assigned rather than and-ed: 0xfffffffe
                    // means bit 0 is cleared, so path was read even if its value was null.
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
        // If "path" never appeared, as in input {"other":1}, mask0 stays -1 and the else branch
        // lets the defaults constructor supply null.
        return if (mask0 == 0xfffffffe.toInt()) {
            VideoPreviewPojo(
                path = path,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: VideoPreviewPojo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }).newInstance(
                path,
                mask0,
                null,
            )
        }
    }

    /**
     * Cached defaults constructor, volatile so that a value stored by one thread is visible to
     * others reading it later.
     */
    @Volatile
    private var constructorRef: Constructor<VideoPreviewPojo>? = null

    override fun toJson(writer: JsonWriter, value_: VideoPreviewPojo?) {
        // A null value throws instead of producing JSON null; wrapping with nullSafe() is required
        // to write nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
