/*
 * Moshi adapter that reads and writes MsisdnData as a JSON object with one string field, "msisdn".
 * fromJson matches each name against a prebuilt Options table, hands matching values to a String
 * adapter and skips every other name; toJson writes the one field back through the same String
 * adapter.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MsisdnDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MsisdnData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msisdn")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MsisdnData").append(')') }

  public override fun fromJson(reader: JsonReader): MsisdnData {
    var msisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "msisdn", its index in options, and -1 for any other name; a
      // repeated "msisdn" overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of being stored, so msisdn only ever holds a
          // real string.
          msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
              "msisdn", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only after the whole object has been consumed.
    return MsisdnData(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MsisdnData?) {
    // Null input is rejected outright; nullable values need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }
}
