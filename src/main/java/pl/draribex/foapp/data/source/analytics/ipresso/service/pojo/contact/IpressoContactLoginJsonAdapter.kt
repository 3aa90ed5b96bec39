package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for IpressoContactLogin, written as Moshi's code generator writes them. */
class IpressoContactLoginJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactLogin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "idContact", "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idCustomer")

    override fun toString(): String = "GeneratedJsonAdapter(IpressoContactLogin)"

    override fun fromJson(reader: JsonReader): IpressoContactLogin {
        var idCustomer: String? = null
        var idContact: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                1 -> idContact = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactLogin(idCustomer = idCustomer, idContact = idContact, email = email)
    }

    override fun toJson(writer: JsonWriter, value_: IpressoContactLogin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value_.idCustomer)
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, value_.idContact)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
