/*
 * Converts one JSON object to and from ClipRelatedSeriesPojo with Moshi for four optional keys.
 * fromJson reads each recognised key with a nullable delegate adapter, skips any unknown key, and
 * clears that key's bit in a mask. When every key was seen, the plain constructor is used.
 * Otherwise the cached defaults constructor is invoked reflectively with the mask, and the mask
 * fills each missing field from its default, which is null for all four fields of
 * ClipRelatedSeriesPojo. toJson writes the four keys back in the same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeriesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ClipRelatedSeriesPojo>() {
    /**
     * The when branches 0 to 3 in fromJson depend on this order; any key not listed here makes
     * selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "relatedProductItemType", "relatedProductMainCategory", "relatedProductSlug")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
            moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(),
            "relatedProductItemType")

    /**
     * Both string fields, relatedProductMainCategory and relatedProductSlug, are read and written
     * through this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "relatedProductMainCategory")

    /**
     * Filled on the first read that lacks a key, then reused; volatile so other threads see the
     * cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ClipRelatedSeriesPojo>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ClipRelatedSeriesPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): ClipRelatedSeriesPojo {
        var id: Int? = null
        var relatedProductItemType: IxdaDorItemTypePojo? = null
        var relatedProductMainCategory: String? = null
        var relatedProductSlug: String? = null
        // Bits 0 to 3 stand for id, relatedProductItemType, relatedProductMainCategory and
        // relatedProductSlug, in that order; a bit still set marks a key that did not appear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    relatedProductMainCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    relatedProductSlug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys seen leaves 0xfffffff0 (-16). If only "id" and "relatedProductSlug"
        // appear, the mask is -1 & ~1 & ~8 = 0xfffffff6; bits 1 and 2 remain set, so
        // relatedProductItemType and relatedProductMainCategory take their defaults. A key given
        // as JSON null clears its bit, so null is passed.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClipRelatedSeriesPojo(
                    id = id,
                    relatedProductItemType = relatedProductItemType,
                    relatedProductMainCategory = relatedProductMainCategory,
                    relatedProductSlug = relatedProductSlug
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ClipRelatedSeriesPojo> = this.constructorRef ?:
                    ClipRelatedSeriesPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    IxdaDorItemTypePojo::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The arguments must match the lookup above: the four fields in declaration order,
            // then the mask, then null for the marker parameter.
            localConstructor.newInstance(
                    id,
                    relatedProductItemType,
                    relatedProductMainCategory,
                    relatedProductSlug,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the null check is left to a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ClipRelatedSeriesPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("relatedProductItemType")
        nullableIxdaDorItemTypePojoAdapter.toJson(writer, value.relatedProductItemType)
        writer.name("relatedProductMainCategory")
        nullableStringAdapter.toJson(writer, value.relatedProductMainCategory)
        writer.name("relatedProductSlug")
        nullableStringAdapter.toJson(writer, value.relatedProductSlug)
        writer.endObject()
    }
}
