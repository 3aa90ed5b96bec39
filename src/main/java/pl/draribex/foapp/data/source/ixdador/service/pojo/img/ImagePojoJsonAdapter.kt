/*
 * Reads and writes an ImagePojo as a JSON object with miniUrl and mainUrl strings. fromJson passes
 * both through a single nullable String adapter, records in mask0 which of the two appeared and
 * drops unknown keys. After the object ends, it either constructs ImagePojo directly or passes the
 * mask to the defaults constructor for the missing ones. toJson emits both keys in that order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for ImagePojo, written as Moshi's code generator writes them. */
internal class ImagePojoJsonAdapter(moshi: Moshi) : JsonAdapter<ImagePojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("miniUrl", "mainUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "miniUrl")

    @Volatile
    private var constructorRef: Constructor<ImagePojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImagePojo)"

    override fun fromJson(reader: JsonReader): ImagePojo {
        var miniUrl: String? = null
        var mainUrl: String? = null
        // Bits 0 and 1 stand for miniUrl and mainUrl; each is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    miniUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    mainUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so both URLs come straight from the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            return ImagePojo(
                miniUrl = miniUrl,
                mainUrl = mainUrl
            )
        }
        // With a key missing, for example only mainUrl present giving 0xfffffffd, the set bit 0
        // makes miniUrl take whatever default ImagePojo declares.
        val localConstructor = this.constructorRef ?: ImagePojo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            miniUrl,
            mainUrl,
            mask0,
            null
        )
    }

    /**
     * Null values are written through the same adapter, so the writer's settings decide whether
     * they appear.
     */
    override fun toJson(writer: JsonWriter, value_: ImagePojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("miniUrl")
        nullableStringAdapter.toJson(writer, value_.miniUrl)
        writer.name("mainUrl")
        nullableStringAdapter.toJson(writer, value_.mainUrl)
        writer.endObject()
    }
}
