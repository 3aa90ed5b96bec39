/*
 * Converts one JSON object to and from ClipRelatedSeasonPojo with Moshi, reading the keys "number"
 * and "relatedProductItemType". fromJson reads each known key through a nullable delegate adapter,
 * skips any other key, and clears one bit per key it sees in a mask. The mask then decides the
 * construction path. If both keys appeared, the ordinary constructor is called. Otherwise a
 * reflective call goes to Kotlin's defaults constructor, so each missing key takes that
 * constructor's default. toJson writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeasonPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ClipRelatedSeasonPojo>() {
    /**
     * selectName returns the position of the key in this list, so the when branches 0 and 1 in
     * fromJson must follow this order; an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number",
            "relatedProductItemType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "number")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "relatedProductItemType")

    /**
     * This is looked up lazily on the first read that lacks a key and is reused after that;
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ClipRelatedSeasonPojo>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ClipRelatedSeasonPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): ClipRelatedSeasonPojo {
        var number: Int? = null
        var relatedProductItemType: String? = null
        // Starts with all bits set; bit 0 stands for number and bit 1 for relatedProductItemType,
        // and a set bit tells the defaults constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    relatedProductItemType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present clears bits 0 and 1, giving 0xfffffffc (-4). With only "number"
        // present the mask is 0xfffffffe (-2), so bit 1 stays set and relatedProductItemType gets
        // its default. An explicit JSON null still clears the bit, so null is passed rather than
        // the default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClipRelatedSeasonPojo(
                    number = number,
                    relatedProductItemType = relatedProductItemType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ClipRelatedSeasonPojo> = this.constructorRef ?:
                    ClipRelatedSeasonPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    number,
                    relatedProductItemType,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both names are always written; whether a null value appears as null or is dropped depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ClipRelatedSeasonPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableIntAdapter.toJson(writer, value.number)
        writer.name("relatedProductItemType")
        nullableStringAdapter.toJson(writer, value.relatedProductItemType)
        writer.endObject()
    }
}
