/*
 * Reads and writes GenrePojo as a JSON object with the keys name and key, both handled by one
 * nullable-String adapter. fromJson matches each key by its index in options, skips any other key,
 * and records in a mask which keys appeared. With both keys present it calls the two-argument
 * constructor directly. Otherwise it reflectively calls the constructor that also takes the mask
 * and a marker, so missing fields get their declared defaults. toJson writes name and then key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenrePojoJsonAdapter(moshi: Moshi) : JsonAdapter<GenrePojo>() {
    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("GenrePojo").append(')')
    }
    
    /**
     * selectName returns the index in this list (0 for name, 1 for key), or -1 for any other key,
     * and that value drives the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "key")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    
    @Volatile
    private var constructorRef: Constructor<GenrePojo>? = null
    
    override fun fromJson(reader: JsonReader): GenrePojo {
        reader.beginObject()
        var name: String? = null
        var key: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1u.inv().toInt())
                }
                1 -> {
                    // key
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2u.inv().toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            return GenrePojo(
                name,
                key
            )
        }
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                GenrePojo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter, which tells the defaults constructor apart
        // from the plain one.
        return localConstructor.newInstance(name, key, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: GenrePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
