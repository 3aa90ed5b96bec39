/*
 * Converts between JSON objects and MainCategoryPojo with Moshi, mapping seven keys to properties
 * of the same names. Reading matches each key against a fixed options table, stores values in
 * locals and records the keys it saw in a bitmask. That mask decides between the primary
 * constructor and a reflective default-argument constructor, which is cached in a field. Writing
 * emits every property in a fixed order. Both directions share one nullable Int adapter for id and
 * one nullable String adapter for the other six fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainCategoryPojoJsonAdapter(moshi: Moshi) : JsonAdapter<MainCategoryPojo>() {
    /**
     * The order here sets the index selectName returns below, from 0 for id to 6 for level;
     * reordering these names means changing the when branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "slug",
            "label",
            "type",
            "key",
            "level"
    )

    /**
     * Boxed Int type, so a JSON null for id gives a null property instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others; two threads may
     * both look it up, and each stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<MainCategoryPojo>? = null

    /**
     * The capacity of 38 is the exact length of the label: a 21-character prefix, the 16-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MainCategoryPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): MainCategoryPojo {
        var id: Int? = null
        var name: String? = null
        var slug: String? = null
        var label: String? = null
        var type: String? = null
        var key: String? = null
        var level: String? = null
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key is consumed together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null is passed on and the
                    // constructor default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 clear, which means all seven keys appeared, so the primary
        // constructor can be called directly.
        if (mask0 == 0xffffff80.toInt()) {
            return MainCategoryPojo(
                    id = id,
                    name = name,
                    slug = slug,
                    label = label,
                    type = type,
                    key = key,
                    level = level
            )
        } else {
            // Some keys were missing. For example, with only id and name present, mask0 is
            // 0xfffffffc. Its set bits 2 to 6 make the default-argument constructor use defaults
            // for slug through level, and the nulls passed for those parameters are ignored.
            val localConstructor: Constructor<MainCategoryPojo> = this.constructorRef ?:
                    MainCategoryPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    id,
                    name,
                    slug,
                    label,
                    type,
                    key,
                    level,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MainCategoryPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written every time; whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
