/*
 * Converts RegisterRequestBody to and from a JSON object with the keys login, captcha and
 * agreements. Keys are matched through a prebuilt options table. Both strings share one String
 * adapter, and the agreements array goes through a Set of AgreementIdDto adapter obtained from the
 * same Moshi instance. Reading puts each field into a nullable local and builds the body only
 * after the closing brace, so a null value and an absent key both end in an exception. Writing
 * emits all three keys in fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
    "LocalVariableName",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class RegisterRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequestBody>() {

    /**
     * The index order here must match the branches in fromJson: 0 is login, 1 is captcha, 2 is
     * agreements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "captcha",
        "agreements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "login")

    private val setOfAgreementIdDtoAdapter: JsonAdapter<Set<RegisterRequestBody.AgreementIdDto>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java,
        RegisterRequestBody.AgreementIdDto::class.java), emptySet(), "agreements")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegisterRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterRequestBody {
        var login: String? = null
        var captcha: String? = null
        var agreements: Set<RegisterRequestBody.AgreementIdDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once here, while a missing key is only detected after
                // endObject. A repeated key overwrites the earlier value.
                0 -> login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login", reader)
                1 -> captcha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("captcha", "captcha", reader)
                2 -> agreements = setOfAgreementIdDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreements", "agreements", reader)
                -1 -> {
                    // An unknown key, for example "token", is skipped together with its value so
                    // the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterRequestBody(
            login = login ?: throw Util.missingProperty("login", "login", reader),
            captcha = captcha ?: throw Util.missingProperty("captcha", "captcha", reader),
            agreements = agreements ?: throw Util.missingProperty("agreements", "agreements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("captcha")
        stringAdapter.toJson(writer, value.captcha)
        writer.name("agreements")
        setOfAgreementIdDtoAdapter.toJson(writer, value.agreements)
        writer.endObject()
    }
}
