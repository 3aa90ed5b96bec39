/*
 * Converts between JSON objects and SearchResultPojo through a single "items" array, which is
 * handled by a list adapter obtained from Moshi. fromJson records in a bit mask whether "items"
 * was present. If it was, fromJson calls the plain constructor; if not, it calls a constructor
 * that takes the mask, so Kotlin supplies the default. That constructor is looked up reflectively
 * once and cached in constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SearchResultPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<SearchResultPojo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchResultPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultPojo {
        var items: List<IxdaDorItemPojo>? = null
        // Bit 0 set means items was not seen, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for items is an error, not a fallback to the default.
                    items = listOfIxdaDorItemPojoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
                    // Clears bit 0, so -1 becomes -2, which is 0xfffffffe. A repeated key only
                    // overwrites items and leaves the mask as it is.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this only after items was read, so items!! below cannot throw.
        return if (mask0 == 0xfffffffe.toInt()) {
            SearchResultPojo(
                items = items!!
            )
        } else {
            // The lookup uses the signature (List, int, marker), and the marker argument is passed
            // as null.
            val localConstructor: Constructor<SearchResultPojo> = this.constructorRef ?:
            SearchResultPojo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                items,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchResultPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfIxdaDorItemPojoAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
