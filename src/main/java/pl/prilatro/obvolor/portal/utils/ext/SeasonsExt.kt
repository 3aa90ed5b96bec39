/*
 * Returns the first season with the id, or a new default Season, never null.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.prilatro.obvolor.portal.models.Season

fun List<Season>.findSeason(id: Int) = find {
    it.id == id
} ?: Season()
