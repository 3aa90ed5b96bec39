package pl.draribex.foapp.domain.model.analytics.parameters

import java.io.Serializable

/** A prefix and an optional body, e.g. RAIL and a section's reference, reported as "rail/<body>". */
data class SectionReference(
    val sectionPrefix: SectionPrefix,
    val sectionReferenceBody: String?
) : Serializable
