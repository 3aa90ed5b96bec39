/*
 * Describes an agreement document with a rank, overriding name and content and passing both to the
 * Document base constructor.
 */
package pl.draribex.foapp.domain.model.agreement

import pl.draribex.foapp.domain.model.Document

data class AgreementDocument(
    val id: Int,
    override val name: String,
    val description: String,
    override val content: String,
    val isObligatory: Boolean,
    val rank: Int
) : Document(name, content)
