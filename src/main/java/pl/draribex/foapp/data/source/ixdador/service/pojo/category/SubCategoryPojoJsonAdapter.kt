/*
 * Converts between JSON objects and SubCategoryPojo with Moshi for the six constructor properties.
 * Keys are matched by index and their values stored in locals. A bitmask records which keys
 * appeared and chooses between the primary constructor and a cached reflective one. Unlike the
 * other string fields, id goes through a non-null Int adapter, so a JSON null for id fails instead
 * of being stored.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubCategoryPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryPojo>() {
    /**
     * The indices 0 to 5 that selectName returns follow this order and decide which mask bit each
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "type",
            "label",
            "key",
            "slug"
    )

    /**
     * Non-null Int adapter, because the id property cannot hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SubCategoryPojo>? = null

    /**
     * The capacity of 37 is a 21-character prefix, the 15-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SubCategoryPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): SubCategoryPojo {
        // Starts at 0 rather than null, so the reflective constructor always gets a valid
        // primitive; when id is absent its mask bit stays set and the constructor default applies.
        var id: Int? = 0
        var name: String? = null
        var type: String? = null
        var label: String? = null
        var key: String? = null
        var slug: String? = null
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id raises the unexpected-null error naming the property and
                    // its JSON key, instead of falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 clear, so all six keys appeared; id!! cannot fail, because id
        // starts at 0 and the id branch never stores null.
        if (mask0 == 0xffffffc0.toInt()) {
            return SubCategoryPojo(
                    id = id!!,
                    name = name,
                    type = type,
                    label = label,
                    key = key,
                    slug = slug
            )
        } else {
            // The lookup takes id as a primitive int, five Strings, the mask and the marker,
            // matching the declared parameter order. For {"id":5,"slug":"x"}, mask0 is 0xffffffde:
            // bits 1 to 4 stay set, so name, type, label and key take their defaults.
            val localConstructor: Constructor<SubCategoryPojo> = this.constructorRef ?:
                    SubCategoryPojo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    id,
                    name,
                    type,
                    label,
                    key,
                    slug,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubCategoryPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Six names are written in constructor order; level is left out.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
