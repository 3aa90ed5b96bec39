/*
 * Converts ProgrammeLivePojo to and from a JSON object with the keys "id" and "title", using
 * Moshi. fromJson accepts the keys in any order and records in a bitmask which of them it saw. If
 * both keys were read, it calls the plain constructor. If either key was missing, it calls a
 * cached reflective constructor that fills in the declared default for the missing value. toJson
 * writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IxdaDorItemPojo_ProgrammeLivePojoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is id and 1 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * This is looked up on the first read that lacks a key and reused afterwards. If two first
     * reads run at the same time, each may look it up, and the later write replaces the earlier
     * one.
     */
    @Volatile
    private var constructorRef: Constructor<IxdaDorItemPojo.ProgrammeLivePojo>? = null

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("IxdaDorItemPojo.ProgrammeLivePojo").append(')')
    }

    public override fun fromJson(reader: JsonReader): IxdaDorItemPojo.ProgrammeLivePojo {
        var id: Int? = null
        var title: String? = null
        // All bits start set. Bit 0 stands for id and bit 1 for title. A bit that is still set at
        // the end means the key was absent, so the constructor default applies.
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
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on instead of the default. A repeated key overwrites id and leaves
                    // the mask unchanged.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, which happens only when both keys were read.
        // For example, {"id":5} leaves mask0 at 0xfffffffe, so the title value comes from the
        // reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            IxdaDorItemPojo.ProgrammeLivePojo(
                id = id,
                title = title
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<IxdaDorItemPojo.ProgrammeLivePojo> =
                this.constructorRef ?:
                (IxdaDorItemPojo.ProgrammeLivePojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The last two arguments are the mask, which tells the constructor which parameters to
            // default, and null for the marker parameter.
            localConstructor.newInstance(
                id,
                title,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: IxdaDorItemPojo.ProgrammeLivePojo?) {
        // A null value is refused here. Wrap the adapter with nullSafe() to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
