/*
 * Maps ItemPojo to and from a JSON object with the keys id and type, using a nullable-Int adapter
 * for id and an IxdaDorItemTypePojo adapter for type. Unlike id, type may be left out but may not
 * be null: an explicit null throws. A missing type key leaves its mask bit set, so the reflective
 * defaults constructor supplies NOT_DEFINED. With both keys present the plain constructor is
 * called directly. toJson writes id and then type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

class ItemPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ItemPojo>() {
    override fun toString() = buildString(30) {
        append("GeneratedJsonAdapter(").append("ItemPojo").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")
    
    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
            moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")
    
    @Volatile
    private var constructorRef: Constructor<ItemPojo>? = null
    
    override fun fromJson(reader: JsonReader): ItemPojo {
        reader.beginObject()
        var id: Int? = null
        // This is nullable only while parsing. It stays null exactly when the key was absent,
        // which is also when the defaults path is taken.
        var type: IxdaDorItemTypePojo? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1u.inv().toInt())
                }
                1 -> {
                    // type
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type",
                                    "type", reader)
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
            return ItemPojo(
                id,
                type!!
            )
        }
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                ItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        IxdaDorItemTypePojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Example: {"id":5} leaves the mask at 0xfffffffe. Bit 1 is still set, so the constructor
        // uses NOT_DEFINED and ignores the null type passed here.
        return localConstructor.newInstance(id, type, mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: ItemPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
