/*
 * Reads and writes a SearchDocumentPojo whose adult and kids keys each hold a JSON array of search
 * sections. Both arrays go through one List adapter that Moshi builds for SearchSectionPojo
 * elements. fromJson records in mask0 which keys appeared, then either calls the constructor
 * directly or lets absent lists fall back to their empty-list defaults. toJson writes both arrays.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for SearchDocumentPojo, written as Moshi's code generator writes them. */
internal class SearchDocumentPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchDocumentPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "kids")

    /**
     * Built from a parameterized List of SearchSectionPojo, so each element is parsed by the
     * adapter Moshi finds for SearchSectionPojo.
     */
    private val listOfSearchSectionPojoAdapter: JsonAdapter<List<SearchSectionPojo>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchSectionPojo::class.java), emptySet(), "adult")

    @Volatile
    private var constructorRef: Constructor<SearchDocumentPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchDocumentPojo)"

    override fun fromJson(reader: JsonReader): SearchDocumentPojo {
        var adult: List<SearchSectionPojo>? = null
        var kids: List<SearchSectionPojo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array fails here because the property is non-null; only a
                    // missing key gets the empty default.
                    adult = listOfSearchSectionPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "adult", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    kids = listOfSearchSectionPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kids", "kids", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only adult leaves mask0 at 0xfffffffe, not 0xfffffffc, so the
        // constructor path below runs and kids becomes an empty list.
        if (mask0 == 0xfffffffc.toInt()) {
            return SearchDocumentPojo(
                adult = adult!!,
                kids = kids!!
            )
        }
        val localConstructor = this.constructorRef ?: SearchDocumentPojo::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // adult or kids may be null here, but only where its mask bit is still set, so the
        // defaults constructor replaces it with an empty list.
        return localConstructor.newInstance(
            adult,
            kids,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchDocumentPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        listOfSearchSectionPojoAdapter.toJson(writer, value_.adult)
        writer.name("kids")
        listOfSearchSectionPojoAdapter.toJson(writer, value_.kids)
        writer.endObject()
    }
}
