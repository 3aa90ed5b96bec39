/*
 * Converts PagePojo to and from a JSON object with "meta" and "items" keys, passing each value to
 * an adapter obtained from the given Moshi. fromJson records which keys appeared in a bitmask. It
 * then builds the object with the plain constructor or with a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class PagePojoJsonAdapter(moshi: Moshi) : JsonAdapter<PagePojo>() {
    /**
     * The order sets the indices selectName returns: 0 for "meta" and 1 for "items".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "items")

    private val nullablePageMetadataPojoAdapter: JsonAdapter<PageMetadataPojo?> =
        moshi.adapter(PageMetadataPojo::class.java, emptySet(), "meta")

    private val nullableListOfIxdaDorItemPojoAdapter:
            JsonAdapter<List<IxdaDorItemPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<PagePojo>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("PagePojo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PagePojo? {
        var meta: PageMetadataPojo? = null
        var items: List<IxdaDorItemPojo>? = null
        // Every bit starts set; reading "meta" clears bit 0 and reading "items" clears bit 1, so
        // any bit still set marks a parameter left to its default. A repeated key overwrites the
        // value and leaves the mask unchanged.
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
                    // meta
                    meta = nullablePageMetadataPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // items
                    items = nullableListOfIxdaDorItemPojoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, the value once both bits are cleared. For example, with only "meta"
        // present the mask stays -2 and the reflective branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are present.

            return PagePojo(
                meta = meta,
                items = items
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The lookup runs on the first call that needs it; concurrent first calls may each
            // look it up and store it.
            if (localConstructor == null) {
                localConstructor = PagePojo::class.java.getDeclaredConstructor(PageMetadataPojo::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which of meta and items take defaults.
            return localConstructor.newInstance(
                meta,
                items,
                mask0,
                null
            )
        }    }

    override fun toJson(writer: JsonWriter, value: PagePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("meta")
        nullablePageMetadataPojoAdapter.toJson(writer, value.meta)

        writer.name("items")
        nullableListOfIxdaDorItemPojoAdapter.toJson(writer, value.items)

        writer.endObject()
    }
}
