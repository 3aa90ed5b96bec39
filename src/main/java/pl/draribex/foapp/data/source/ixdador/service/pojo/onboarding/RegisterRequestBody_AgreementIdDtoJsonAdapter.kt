/*
 * Converts RegisterRequestBody.AgreementIdDto to and from a JSON object holding a single integer
 * id. Reading walks the object's keys, keeps the last id seen and skips any other key with its
 * value, then builds the dto after the closing brace. Writing emits only the id key through an Int
 * adapter from the given Moshi.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
    "LocalVariableName",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class RegisterRequestBody_AgreementIdDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequestBody.AgreementIdDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RegisterRequestBody.AgreementIdDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterRequestBody.AgreementIdDto {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id": 3, "x": 1} gives AgreementIdDto(3), while {} throws a
        // missing-property error for id, so every dto built here carries an id.
        return RegisterRequestBody.AgreementIdDto(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequestBody.AgreementIdDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
