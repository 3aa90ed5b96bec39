/*
 * Converts BirthDateRequestBody to and from a JSON object with one dateOfBirth key. When reading,
 * it walks the object's names and passes the dateOfBirth value to a ZonedDateTime adapter taken
 * from the Moshi instance. Any other name is skipped. When writing, it emits that key and then
 * hands the value to the same adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

public class BirthDateRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BirthDateRequestBody>() {
  /**
   * The index matches the when branches in fromJson: dateOfBirth selects 0 and any other name
   * selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BirthDateRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): BirthDateRequestBody {
    var dateOfBirth: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once instead of reaching the non-null constructor parameter;
          // a repeated key keeps the last value read.
          dateOfBirth = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
              "dateOfBirth", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, dateOfBirth is still null and missingProperty throws.
    return BirthDateRequestBody(
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BirthDateRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    zonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
    writer.endObject()
  }
}
