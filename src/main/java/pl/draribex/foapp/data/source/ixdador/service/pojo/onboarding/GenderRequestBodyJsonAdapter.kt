/*
 * Reads and writes GenderRequestBody as a JSON object whose only known key is gender. The gender
 * value is converted by whatever adapter Moshi supplies for GenderTypePojo, so its JSON form
 * depends on that adapter. Unknown keys are skipped on read, and only gender is written.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo

public class GenderRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GenderRequestBody>() {
  /**
   * selectName returns 0 for gender and -1 for any other name, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender")

  private val genderTypePojoAdapter: JsonAdapter<GenderTypePojo> =
      moshi.adapter<GenderTypePojo>(GenderTypePojo::class.java, emptySet(), "gender")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GenderRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): GenderRequestBody {
    var gender: GenderTypePojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gender = genderTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If gender never appeared, the local is still null and missingProperty throws, so an empty
    // object {} fails here.
    return GenderRequestBody(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GenderRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    genderTypePojoAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
