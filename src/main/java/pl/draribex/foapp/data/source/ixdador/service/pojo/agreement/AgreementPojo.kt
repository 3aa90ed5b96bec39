/*
 * Moshi model of an agreement from the API; every property defaults to null, so any key may be
 * missing from the JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonClass

/** A subscriber agreement, with the document it shows (read by the agreements endpoints). */
@JsonClass(generateAdapter = true)
data class AgreementPojo(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val content: String? = null,
    val obligatory: Boolean? = null,
    val value: Boolean? = null,
    val agreementDocument: AgreementDocumentPojo? = null
) {

    /**
     * The nested document object; like its parent, all its fields are optional and default to
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class AgreementDocumentPojo(
        val id: Int? = null,
        val name: String? = null,
        val description: String? = null,
        val content: String? = null,
        val obligatory: Boolean? = null,
        val rank: Int? = null
    )
}
