/*
 * Converts SubtitlesPojo to and from JSON, where the key url carries src. fromJson records in a
 * bitmask which keys appeared. It calls the ordinary constructor when both keys appeared, and
 * otherwise the constructor Kotlin generates for default arguments, so absent keys get their
 * declared defaults. toJson always writes both keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for SubtitlesPojo, written as Moshi's code generator writes them. */
internal class SubtitlesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitlesPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "language")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "src")

    @Volatile
    private var constructorRef: Constructor<SubtitlesPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubtitlesPojo)"

    override fun fromJson(reader: JsonReader): SubtitlesPojo {
        var src: String? = null
        var language: String? = null
        // All bits start set; bit 0 is src and bit 1 is language. A cleared bit means the JSON
        // supplied the value, even when that value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is 0xfffffffc, which means both keys were seen.
        if (mask0 == 0xfffffffc.toInt()) {
            return SubtitlesPojo(
                src = src,
                language = language
            )
        }
        // Looked up once and cached in the volatile field; a race between threads only repeats the
        // same lookup.
        val localConstructor = this.constructorRef ?: SubtitlesPojo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // With only url present the mask is 0xfffffffe, so bit 1 stays set and language takes its
        // default. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            src,
            language,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubtitlesPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
