/*
 * Maps PasswordChangeBody to and from a JSON object with newPassword, oldPassword and captcha
 * keys, all strings. One Moshi String adapter serves all three fields. Reading fills three
 * nullable locals in whatever order the keys arrive, then builds the body only after endObject and
 * throws if any key was absent. Writing emits the keys in the fixed order newPassword,
 * oldPassword, captcha.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PasswordChangeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordChangeBody>() {
  /**
   * Positions here give selectName's results: newPassword 0, oldPassword 1, captcha 2. Reordering
   * this list without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPassword", "oldPassword",
      "captcha")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "newPassword")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PasswordChangeBody").append(')') }

  public override fun fromJson(reader: JsonReader): PasswordChangeBody {
    var newPassword: String? = null
    var oldPassword: String? = null
    var captcha: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws immediately, while an empty string is accepted, since only null is
          // checked.
          newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
              "newPassword", reader)
        }
        1 -> {
          oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPassword",
              "oldPassword", reader)
        }
        2 -> {
          captcha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("captcha", "captcha",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked separately, so {"newPassword":"a","oldPassword":"b"} is read in full
    // and then fails on captcha.
    return PasswordChangeBody(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader),
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword",
            reader),
        captcha = captcha ?: throw Util.missingProperty("captcha", "captcha", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PasswordChangeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("captcha")
    stringAdapter.toJson(writer, value_.captcha)
    writer.endObject()
  }
}
