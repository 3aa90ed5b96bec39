/*
 * Converts between JSON objects and SectionElementPojo through one key, "item", whose value passes
 * through a nullable IxdaDorItemPojo adapter from Moshi. fromJson tracks in a bit mask whether
 * "item" appeared. If it did, fromJson calls the constructor directly; if not, it uses a cached
 * reflective constructor that takes the mask, so the Kotlin default applies. toJson writes the
 * "item" name every time and throws on a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SectionElementPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionElementPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
        moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

    @Volatile
    private var constructorRef: Constructor<SectionElementPojo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SectionElementPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionElementPojo {
        var item: IxdaDorItemPojo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike items in SearchResultPojo, an explicit JSON null is accepted here and
                    // still counts as present.
                    item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    // Marks item as supplied by clearing bit 0, so -1 becomes -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch runs when item appeared, even as null, while an object without the key takes
        // the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            SectionElementPojo(
                item = item
            )
        } else {
            // The constructor is found on first use by the signature (IxdaDorItemPojo, int,
            // marker) and kept in constructorRef for later calls.
            val localConstructor: Constructor<SectionElementPojo> = this.constructorRef ?:
            SectionElementPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                item,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SectionElementPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("item")
        nullableIxdaDorItemPojoAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
