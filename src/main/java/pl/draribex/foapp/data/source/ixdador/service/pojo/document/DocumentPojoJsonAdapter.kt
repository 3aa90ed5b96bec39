/*
 * Turns a JSON object with optional title and content strings into a DocumentPojo and back.
 * fromJson reads the two keys through one nullable String adapter, tracks which were present in
 * mask0 and ignores other keys. When both were present the primary constructor is used; otherwise
 * the defaults constructor fills the missing ones with null. toJson writes both keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for DocumentPojo, written as Moshi's code generator writes them. */
internal class DocumentPojoJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<DocumentPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DocumentPojo)"

    override fun fromJson(reader: JsonReader): DocumentPojo {
        var title: String? = null
        var content: String? = null
        // Bit 0 stands for title and bit 1 for content; each is cleared on reading, even when the
        // value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared: both keys were present.
        if (mask0 == 0xfffffffc.toInt()) {
            return DocumentPojo(
                title = title,
                content = content
            )
        }
        // An empty object leaves mask0 at -1, so both properties take their null defaults through
        // this constructor, which is looked up once and then cached.
        val localConstructor = this.constructorRef ?: DocumentPojo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            title,
            content,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
