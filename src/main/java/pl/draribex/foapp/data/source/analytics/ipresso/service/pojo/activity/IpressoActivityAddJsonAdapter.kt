package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Adapter for IpressoActivityAdd, written as Moshi's code generator writes them. */
class IpressoActivityAddJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoActivityAdd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "typeContact", "idContact", "key", "parameter", "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idCustomer")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "typeContact")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "parameter")

    override fun toString(): String = "GeneratedJsonAdapter(IpressoActivityAdd)"

    override fun fromJson(reader: JsonReader): IpressoActivityAdd {
        var idCustomer: String? = null
        var typeContact: Int? = null
        var idContact: String? = null
        var key: String? = null
        var parameter: Map<String, Any?>? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                1 -> typeContact = nullableIntAdapter.fromJson(reader)
                2 -> idContact = nullableStringAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                4 -> parameter = nullableMapOfStringAnyAdapter.fromJson(reader)
                5 -> date = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoActivityAdd(idCustomer = idCustomer, typeContact = typeContact, idContact = idContact, key = key, parameter = parameter, date = date)
    }

    override fun toJson(writer: JsonWriter, value_: IpressoActivityAdd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value_.idCustomer)
        writer.name("typeContact")
        nullableIntAdapter.toJson(writer, value_.typeContact)
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, value_.idContact)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("parameter")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.parameter)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
