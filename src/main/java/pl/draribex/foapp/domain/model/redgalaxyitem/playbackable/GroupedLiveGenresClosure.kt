/*
 * Singleton function object returning the genres list of the given Live.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import pl.draribex.foapp.domain.model.Genre

internal object GroupedLiveGenresClosure : (Live) -> List<Genre> {

    override fun invoke(live: Live): List<Genre> {
        return live.genres
    }
}
