/*
 * Maps ProductProductionPojo to and from a JSON object carrying an optional key string. While
 * reading, bit 0 of a mask is cleared when key appears, so an absent key can be told apart from an
 * explicit null. The mask then decides between the plain constructor and the cached
 * default-argument constructor. Writing emits key every time.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for ProductProductionPojo, written as Moshi's code generator writes them. */
internal class ProductProductionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductProductionPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    /**
     * Nullable String adapter, so a JSON null reads as null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<ProductProductionPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductProductionPojo)"

    override fun fromJson(reader: JsonReader): ProductProductionPojo {
        var key: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -1 with bit 0 cleared, 0xfffffffe, means key was read.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProductProductionPojo(
                key = key
            )
        }
        val localConstructor = this.constructorRef ?: ProductProductionPojo::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: {} leaves the mask at -1, so the constructor applies the default for key. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            key,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductProductionPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
