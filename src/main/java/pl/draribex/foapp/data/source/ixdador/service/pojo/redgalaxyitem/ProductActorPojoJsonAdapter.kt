/*
 * Converts ProductActorPojo to and from a JSON object whose only known key is name. fromJson
 * clears bit 0 of a mask when name is read, so it can tell an absent key from an explicit null.
 * With the key it calls the plain constructor; without it, Kotlin's default-argument constructor,
 * cached after its first reflective lookup. toJson always writes name, even as null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Adapter for ProductActorPojo, written as Moshi's code generator writes them. */
internal class ProductActorPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductActorPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ProductActorPojo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductActorPojo)"

    override fun fromJson(reader: JsonReader): ProductActorPojo {
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as supplied and clears the bit, so it overrides the
                    // default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the loop stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is 0xfffffffe, meaning name was present.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProductActorPojo(
                name = name
            )
        }
        val localConstructor = this.constructorRef ?: ProductActorPojo::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Here the mask is still -1, so name takes its declared default. The null fills the marker
        // slot.
        return localConstructor.newInstance(
            name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductActorPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
