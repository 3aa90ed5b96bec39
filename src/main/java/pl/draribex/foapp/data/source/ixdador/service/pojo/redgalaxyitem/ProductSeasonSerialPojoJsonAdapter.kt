/*
 * Converts ProductSeasonSerialPojo to and from a JSON object with six keys, using Moshi. fromJson
 * reads the keys in any order, ignores unknown ones, and clears one mask bit per key it reads.
 * When all six keys were present, it builds the object directly. When any key was missing, it uses
 * a reflective constructor, cached after its first lookup, that applies the declared defaults for
 * the keys not seen. toJson writes the six keys back in the order of the options list.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import java.lang.reflect.Constructor

public class ProductSeasonSerialPojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSeasonSerialPojo>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson handle. Reordering this list without changing those branches would assign values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "title",
        "originalTitle", "showSeasonNumber", "showEpisodeNumber")

    /**
     * One adapter per value type is enough. The string adapter serves both title and
     * originalTitle, and the Boolean adapter serves both show flags.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
        moshi.adapter(ImageSetPojo::class.java, emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSeasonNumber")

    /**
     * This is filled on the first read that lacks a key. If two first reads run at the same time,
     * each may look it up, and the later write just replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<ProductSeasonSerialPojo>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductSeasonSerialPojo").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProductSeasonSerialPojo {
        var id: Int? = null
        var images: ImageSetPojo? = null
        var title: String? = null
        var originalTitle: String? = null
        var showSeasonNumber: Boolean? = null
        var showEpisodeNumber: Boolean? = null
        // Bits 0 through 5 follow the options order (id, images, title, originalTitle,
        // showSeasonNumber, showEpisodeNumber). A bit that stays set means that parameter takes
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even if the JSON value is null, so an explicit null
                    // reaches the constructor rather than the default. A repeated key overwrites
                    // the value, and the last one wins.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    images = nullableImageSetPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // title and originalTitle share the string adapter but clear different bits (4
                    // and 8), so each tracks its own presence.
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, which happens only when all six keys
        // were read. For example, an object with only id and title clears bits 0 and 2, leaving
        // mask0 at 0xfffffffa, so the reflective constructor defaults images, originalTitle and
        // both flags.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProductSeasonSerialPojo(
                id = id,
                images = images,
                title = title,
                originalTitle = originalTitle,
                showSeasonNumber = showSeasonNumber,
                showEpisodeNumber = showEpisodeNumber
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductSeasonSerialPojo> = this.constructorRef ?:
            (ProductSeasonSerialPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                ImageSetPojo::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The arguments follow the constructor's parameter order, then the mask of parameters
            // to default, then null for the marker parameter.
            localConstructor.newInstance(
                id,
                images,
                title,
                originalTitle,
                showSeasonNumber,
                showEpisodeNumber,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: ProductSeasonSerialPojo?) {
        // Null is rejected rather than written. Callers that need JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null. With the writer's default settings, a
        // null value drops its name from the output.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("images")
        nullableImageSetPojoAdapter.toJson(writer, value.images)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("originalTitle")
        nullableStringAdapter.toJson(writer, value.originalTitle)
        writer.name("showSeasonNumber")
        nullableBooleanAdapter.toJson(writer, value.showSeasonNumber)
        writer.name("showEpisodeNumber")
        nullableBooleanAdapter.toJson(writer, value.showEpisodeNumber)
        writer.endObject()
    }
}
