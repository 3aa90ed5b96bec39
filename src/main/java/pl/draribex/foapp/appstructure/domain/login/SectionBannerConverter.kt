/*
 * Reads banner images from a section. Only the first element's item is used, and it must have the
 * banner type. Its image map comes back with null keys removed, and a null map throws.
 */
package pl.draribex.foapp.appstructure.domain.login

import pl.prilatro.obvolor.portal.models.Cover
import pl.prilatro.obvolor.portal.models.Section

object SectionBannerConverter {
    fun convert(section: Section): Map<String, List<Cover>> {
        val item = section.elements.first().item
        if (item.type != Section.LT_BANNER) {
            throw IllegalStateException("Item should have type BANNER")
        }

        return item.images?.filterKeys { it != null } ?: throw IllegalStateException("Images are null")
    }
}
