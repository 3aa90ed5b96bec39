package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for IpressoContactData, written as Moshi's code generator writes them. */
class IpressoContactDataJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idContact", "typeContact")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idContact")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "typeContact")

    override fun toString(): String = "GeneratedJsonAdapter(IpressoContactData)"

    override fun fromJson(reader: JsonReader): IpressoContactData {
        var idContact: String? = null
        var typeContact: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idContact = nullableStringAdapter.fromJson(reader)
                1 -> typeContact = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactData(idContact = idContact, typeContact = typeContact)
    }

    override fun toJson(writer: JsonWriter, value_: IpressoContactData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, value_.idContact)
        writer.name("typeContact")
        nullableIntAdapter.toJson(writer, value_.typeContact)
        writer.endObject()
    }
}
