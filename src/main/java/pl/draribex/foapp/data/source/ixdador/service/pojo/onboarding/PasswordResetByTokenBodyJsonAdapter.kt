/*
 * Serializes PasswordResetByTokenBody as a JSON object with the string keys newPassword and
 * passwordResetToken, using one Moshi String adapter for both. fromJson consumes the whole object,
 * skipping unknown names and values, then requires both fields. toJson writes newPassword first
 * and passwordResetToken second, and rejects a null body instead of writing JSON null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PasswordResetByTokenBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PasswordResetByTokenBody>() {
  /**
   * newPassword selects 0 and passwordResetToken selects 1; matching is by exact name, so a key
   * spelled differently falls to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPassword", "passwordResetToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "newPassword")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PasswordResetByTokenBody").append(')') }

  public override fun fromJson(reader: JsonReader): PasswordResetByTokenBody {
    var newPassword: String? = null
    var passwordResetToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
              "newPassword", reader)
        }
        1 -> {
          passwordResetToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("passwordResetToken", "passwordResetToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, even a nested object or array, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field throws only after endObject, once the reader has consumed the full object.
    return PasswordResetByTokenBody(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader),
        passwordResetToken = passwordResetToken ?:
            throw Util.missingProperty("passwordResetToken", "passwordResetToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PasswordResetByTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("passwordResetToken")
    stringAdapter.toJson(writer, value_.passwordResetToken)
    writer.endObject()
  }
}
