/*
 * Sets the given season on each episode that has none, keeping existing seasons, and returns the
 * same list.
 */
package pl.prilatro.obvolor.portal.utils.ext

import pl.prilatro.obvolor.portal.models.Episode
import pl.prilatro.obvolor.portal.models.Season

fun List<Episode>.addSeasonToEpisodes(season: Season) = apply {
    forEach {
        if (it.season == null) {
            it.season = season
        }
    }
}
