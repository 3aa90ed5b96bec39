/*
 * Keeps only the elements of a section whose item passes checkIfAllowed with the paid and login
 * managers. It changes the section in place.
 */
package pl.prilatro.obvolor.portal.fragments

import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PaidManager
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.models.SectionElement
import pl.prilatro.obvolor.portal.models.checkIfAllowed

fun Section.restrictionFiltered(paidManager: PaidManager, loginManager: LoginManager): Section? {
    val elements: List<SectionElement>? = this.elements?.filter { it.item?.checkIfAllowed(paidManager, loginManager) == true }

    // Returns null only when filtering leaves no elements; a null list keeps the section, and
    // elements with a null item are removed.
    return if(elements?.isEmpty() == true) {
        null
    } else {
        apply { this.elements = elements }
    }
}
