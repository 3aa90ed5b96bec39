/*
 * Section helpers: one filters sections by restriction for the current user, the other derives a
 * reference string.
 */
@file:JvmName("SectionKt")

package pl.prilatro.obvolor.portal.models

import com.google.common.collect.Maps
import pl.prilatro.obvolor.portal.fragments.restrictionFiltered
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager

fun List<Section>.restrictionFilter(paidManager: PaidManager, loginManager: LoginManager): Pair<Map<Int, Section>, List<Section>> {
    val sectionsById: MutableMap<Int, Section> = Maps.newLinkedHashMap()
    // Surviving sections keep input order, and the map is insertion-ordered. For a duplicate id,
    // the later section replaces the map value.
    return sectionsById to mutableListOf<Section>().apply {
        this@restrictionFilter.forEach { section ->
            section.restrictionFiltered(paidManager, loginManager)?.let { filtered ->
                add(filtered)
                sectionsById.put(filtered.id, filtered)
            }
        }
    }
}

/**
 * Falls back in this order: the explicit reference, the id, the title (with "programme" used for
 * "live_tv"), then "unknown". For example, id 42 with type "vod" gives "vod/RM42".
 */
fun Section.getSectionReferenceWithDefaults(trimbedContentType: String?) =

when {
    !sectionReference.isNullOrEmpty() -> sectionReference
    id != 0 -> "$trimbedContentType/RM$id"
    title.isNullOrEmpty().not() ->
        if (trimbedContentType == "live_tv")
            "$trimbedContentType/programme"
        else
            "$trimbedContentType/$title"
    else -> "$trimbedContentType/unknown"
}
