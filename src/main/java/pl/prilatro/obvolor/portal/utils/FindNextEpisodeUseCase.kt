/*
 * Finds the episode that follows a given one in a series. That is the next number in the same
 * season or, after the season's highest episode number, the lowest-numbered episode of the season
 * numbered one higher. It returns null when there is no series, no episode number, no episodes or
 * seasons, or when the episode is the last of the last season.
 */
package pl.prilatro.obvolor.portal.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager
import pl.prilatro.obvolor.portal.models.Episode
import pl.prilatro.obvolor.portal.models.Product
import timber.log.Timber

object FindNextEpisodeUseCase : KoinComponent {
    private val seasonEpisodeManager: SeasonEpisodeManager by inject()

    operator fun invoke(episodeProduct: Product, seriesProduct: Product?): Episode? {
        if (seriesProduct == null) {
            return null
        } else {
            val currentEpNumber = episodeProduct.episode
            currentEpNumber ?: return null
            val seasonsList = seasonEpisodeManager.getSeasons(seriesProduct.id)
            val currentSeasonNumber = episodeProduct.season
            val episodesList = seasonEpisodeManager.getEpisodes(seriesProduct.id, currentSeasonNumber.id)
            val numberForTheLastEpisodeOfTheCurrentSeason = episodesList
                .maxOfOrNull { it.episode } ?: return null

            if (currentEpNumber != numberForTheLastEpisodeOfTheCurrentSeason) {
                Timber.d("Take next episode from current season")
                // Episode numbers need not be contiguous, so with episodes 3 and 5 present,
                // episode 3 gets null here.
                return episodesList.firstOrNull { it.episode == currentEpNumber + 1 }
            } else {
                val numberForTheLastSeason = seasonsList.maxByOrNull { it.number }?.number ?: return null
                currentSeasonNumber ?: return null

                if (currentSeasonNumber.number != numberForTheLastSeason) {
                    Timber.d("Take next episode from next season")
                    // Season 2 with a highest season of 4 looks for season 3, and a missing number
                    // ends the search with null.
                    val nextSeason = seasonsList.firstOrNull { it.number == currentSeasonNumber.number + 1 }
                    nextSeason ?: return null
                    val nextSeasonEpisodesList = seasonEpisodeManager.getEpisodes(seriesProduct.id, nextSeason.id)
                    // Sorting makes the result the lowest episode number, whatever order the list
                    // comes in.
                    return nextSeasonEpisodesList
                        .sortedBy { it.episode }
                        .firstOrNull()
                } else {
                    Timber.d("This is last episode of last season")
                    return null
                }
            }
        }
    }
}
