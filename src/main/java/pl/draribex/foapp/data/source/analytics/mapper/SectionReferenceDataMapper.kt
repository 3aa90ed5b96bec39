/*
 * Builds two kinds of analytics map from a SectionReference. One is keyed as a playback reference
 * that joins prefix and body, and the other is keyed as a section reference that holds only the
 * body.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference

object SectionReferenceDataMapper {

    private const val SECTION_REFERENCE = "param_section_reference"
    private const val PLAYBACK_REFERENCE = "playback_reference"

    fun toPlaybackReferenceMap(reference: SectionReference): Map<String, Any> = with(reference) {
        mutableMapOf<String, Any>().apply {
            // The lowercased prefix name is joined to the body with a slash. For example, prefix
            // HOME with body "abc" gives "home/abc", while a null body leaves just "home".
            val sectionReference = sectionReferenceBody?.let { sectionReferenceBody ->
                "${sectionPrefix.name.lowercase()}/$sectionReferenceBody"
            } ?: sectionPrefix.name.lowercase()

            addTextToMap(PLAYBACK_REFERENCE, sectionReference, this)
        } }

    fun toMap(reference: SectionReference): Map<String, Any> = with(reference) {
        mutableMapOf<String, Any>().apply {
            // A null body is passed as empty text rather than null, and the prefix is not used in
            // this map.
            addTextToMap(SECTION_REFERENCE, sectionReferenceBody.orEmpty(), this)
        } }
}
