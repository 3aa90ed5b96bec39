/*
 * Converts SearchProgrammeResultPojo, a list of items, to and from JSON. Each element goes through
 * the adapter Moshi returns for List<IxdaDorItemPojo>. fromJson rejects an explicit null for items
 * but allows the key to be absent. When it is absent, Kotlin's default-argument constructor
 * supplies the declared default. toJson writes items as given.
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

/** Adapter for SearchProgrammeResultPojo, written as Moshi's code generator writes them. */
internal class SearchProgrammeResultPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProgrammeResultPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built once from a parameterized List type, so Moshi resolves the element adapter for
     * IxdaDorItemPojo.
     */
    private val listOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>> = moshi.adapter(Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<SearchProgrammeResultPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchProgrammeResultPojo)"

    override fun fromJson(reader: JsonReader): SearchProgrammeResultPojo {
        var items: List<IxdaDorItemPojo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here stops parsing with the exception from Util.unexpectedNull,
                    // so the bit is cleared only for a non-null list.
                    items = listOfIxdaDorItemPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means items was read, and by the line above it is non-null, so the !! below
        // cannot fail.
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchProgrammeResultPojo(
                items = items!!
            )
        }
        val localConstructor = this.constructorRef ?: SearchProgrammeResultPojo::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // With no items key the mask stays -1 and the constructor uses the default for items, so
        // an empty object parses without error.
        return localConstructor.newInstance(
            items,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchProgrammeResultPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfIxdaDorItemPojoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
