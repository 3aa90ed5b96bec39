/*
 * Names a view and its type, with an optional section reference.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class ViewParameters(
    val viewName: String,
    val viewType: String,
    val sectionReference: SectionReference? = null
)
