/*
 * Holds one agreement's texts and flags; a null isAccepted leaves acceptance unset, which is not
 * the same as false.
 */
package pl.draribex.foapp.domain.model.agreement

data class Agreement(
    val id: Int,
    val name: String,
    val description: String,
    val content: String,
    val isObligatory: Boolean,
    val isAccepted: Boolean?,
    val agreementDocument: AgreementDocument?
)
