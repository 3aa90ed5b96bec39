package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for IpressoContactCreateSilent, written as Moshi's code generator writes them. */
class IpressoContactCreateSilentJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactCreateSilent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "idContact", "typeContact", "email", "mobile")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idCustomer")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "typeContact")

    override fun toString(): String = "GeneratedJsonAdapter(IpressoContactCreateSilent)"

    override fun fromJson(reader: JsonReader): IpressoContactCreateSilent {
        var idCustomer: String? = null
        var idContact: String? = null
        var typeContact: Int? = null
        var email: String? = null
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                1 -> idContact = nullableStringAdapter.fromJson(reader)
                2 -> typeContact = nullableIntAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> mobile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactCreateSilent(idCustomer = idCustomer, idContact = idContact, typeContact = typeContact, email = email, mobile = mobile)
    }

    override fun toJson(writer: JsonWriter, value_: IpressoContactCreateSilent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value_.idCustomer)
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, value_.idContact)
        writer.name("typeContact")
        nullableIntAdapter.toJson(writer, value_.typeContact)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}
