/*
 * Converts the subscriber's status flags between JSON objects and StatusPojo. fromJson walks the
 * object once, matches names against a prebuilt option list and stores each flag it finds. toJson
 * writes all four keys in a fixed order, including any that are null. One boxed-boolean adapter
 * from the Moshi instance serves every flag in both directions.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for SubscriberDetailPojo.StatusPojo, written as Moshi's code generator writes them. */
class SubscriberDetailPojo_StatusPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriberDetailPojo.StatusPojo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("missingAgreements", "suspended", "download", "catchupAvailable")

    /**
     * The boxed type lets a JSON null decode to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "missingAgreements")

    override fun toString(): String = "GeneratedJsonAdapter(SubscriberDetailPojo.StatusPojo)"

    override fun fromJson(reader: JsonReader): SubscriberDetailPojo.StatusPojo {
        var missingAgreements: Boolean? = null
        var suspended: Boolean? = null
        var download: Boolean? = null
        var catchupAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options. An unknown name gives -1 and is skipped
            // together with its value, so the reader lands on the next name. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> missingAgreements = nullableBooleanAdapter.fromJson(reader)
                1 -> suspended = nullableBooleanAdapter.fromJson(reader)
                2 -> download = nullableBooleanAdapter.fromJson(reader)
                3 -> catchupAvailable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No default mask is needed here: all four defaults are null, so an absent key and an
        // explicit null give the same result.
        return SubscriberDetailPojo.StatusPojo(missingAgreements, suspended, download, catchupAvailable)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo.StatusPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missingAgreements")
        nullableBooleanAdapter.toJson(writer, value_.missingAgreements)
        writer.name("suspended")
        nullableBooleanAdapter.toJson(writer, value_.suspended)
        writer.name("download")
        nullableBooleanAdapter.toJson(writer, value_.download)
        writer.name("catchupAvailable")
        nullableBooleanAdapter.toJson(writer, value_.catchupAvailable)
        writer.endObject()
    }
}
