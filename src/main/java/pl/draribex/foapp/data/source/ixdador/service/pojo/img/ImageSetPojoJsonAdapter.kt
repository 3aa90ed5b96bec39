/*
 * Converts an ImageSetPojo to and from a JSON object whose keys 16x9, 3x4 and 1x1 each hold an
 * array of images. fromJson maps those keys to the aspect16x9, aspect3x4 and aspect1x1 properties,
 * reading every array with one List adapter and noting in mask0 which keys appeared. The mask then
 * selects the direct constructor or the defaults constructor. toJson writes the three arrays back
 * under the same keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for ImageSetPojo, written as Moshi's code generator writes them. */
internal class ImageSetPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSetPojo>() {
    /**
     * The JSON keys begin with digits, so they differ from the property names; their positions
     * here link them to the three aspect properties in order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("16x9", "3x4", "1x1")

    /**
     * One adapter for List of ImagePojo serves all three keys; each element goes through the
     * adapter Moshi finds for ImagePojo.
     */
    private val nullableListOfImagePojoAdapter: JsonAdapter<List<ImagePojo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ImagePojo::class.java), emptySet(), "aspect16x9")

    @Volatile
    private var constructorRef: Constructor<ImageSetPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageSetPojo)"

    override fun fromJson(reader: JsonReader): ImageSetPojo {
        var aspect16x9: List<ImagePojo>? = null
        var aspect3x4: List<ImagePojo>? = null
        var aspect1x1: List<ImagePojo>? = null
        // Bits 0, 1 and 2 track 16x9, 3x4 and 1x1 respectively, each cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aspect16x9 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    aspect3x4 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    aspect1x1 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared: every key was present.
        if (mask0 == 0xfffffff8.toInt()) {
            return ImageSetPojo(
                aspect16x9 = aspect16x9,
                aspect3x4 = aspect3x4,
                aspect1x1 = aspect1x1
            )
        }
        // Example: an object with only 16x9 gives 0xfffffffe, so aspect3x4 and aspect1x1 take
        // ImageSetPojo's declared defaults through this cached constructor.
        val localConstructor = this.constructorRef ?: ImageSetPojo::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            aspect16x9,
            aspect3x4,
            aspect1x1,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageSetPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("16x9")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect16x9)
        writer.name("3x4")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect3x4)
        writer.name("1x1")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect1x1)
        writer.endObject()
    }
}
