/*
 * Reads and writes MainAgreementsIdsPojo as a JSON object with keys privacy-policy and
 * terms-and-conditions. fromJson collects both values through one shared AgreementIdPojo adapter,
 * skips unknown keys, and builds the object only after endObject once both are known. Both
 * properties are required and non-null, so there is no default-value mask or reflective
 * constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainAgreementsIdsPojoJsonAdapter(moshi: Moshi) : JsonAdapter<MainAgreementsIdsPojo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("privacy-policy", "terms-and-conditions")

    /**
     * The same adapter serves both keys; "privacyPolicy" is only the property name Moshi reports.
     */
    private val agreementIdPojoAdapter: JsonAdapter<AgreementIdPojo> =
        moshi.adapter(
            AgreementIdPojo::class.java,
            emptySet(),
            "privacyPolicy",
        )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MainAgreementsIdsPojo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MainAgreementsIdsPojo {
        var privacyPolicy: AgreementIdPojo? = null
        var termsAndConditions: AgreementIdPojo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, while a repeated key is read
                // again and its last value kept.
                0 ->
                    privacyPolicy =
                        agreementIdPojoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "privacyPolicy",
                                "privacy-policy",
                                reader,
                            )
                1 ->
                    termsAndConditions =
                        agreementIdPojoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "termsAndConditions",
                                "terms-and-conditions",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here with missingProperty,
        // naming both the property and the JSON key; input holding only privacy-policy throws for
        // termsAndConditions.
        return MainAgreementsIdsPojo(
            privacyPolicy = privacyPolicy
                ?: throw Util.missingProperty("privacyPolicy", "privacy-policy", reader),
            termsAndConditions = termsAndConditions
                ?: throw Util.missingProperty(
                    "termsAndConditions",
                    "terms-and-conditions",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: MainAgreementsIdsPojo?) {
        // Null values are refused; wrapping with nullSafe() allows them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("privacy-policy")
        agreementIdPojoAdapter.toJson(writer, value.privacyPolicy)
        writer.name("terms-and-conditions")
        agreementIdPojoAdapter.toJson(writer, value.termsAndConditions)
        writer.endObject()
    }
}
