/*
 * Builds a Product for the next episode from a deep copy of the given product, overwriting its id,
 * title, lead, duration, watched threshold and episode number from the pojo and using 0 or "" for
 * null fields.
 */
package pl.prilatro.obvolor.portal.utils.converter

import pl.prilatro.obvolor.portal.models.NextEpisodePojo
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.Season

fun nextEpisodePojoToProduct(nextEpisodePojo: NextEpisodePojo, product: Product): Product =
    product.deepCopy().apply {
        id = nextEpisodePojo.id ?: 0
        title = nextEpisodePojo.title ?: ""
        lead = nextEpisodePojo.lead ?: ""
        duration = nextEpisodePojo.duration ?: 0
        bookmarkWatchedMinimumDuration = nextEpisodePojo.bookmarkWatchedMinimumDuration ?: 0L
        episode = nextEpisodePojo.episode ?: 0
        // Cleared on the copy so the result carries no nested next-episode data.
        this.nextEpisodePojo = null
        (season ?: Season()).apply {
            nextEpisodePojo.seasonId?.let { id = it }
            nextEpisodePojo.seasonNumber?.let { number = it }
        }
    }
