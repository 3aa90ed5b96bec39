/*
 * Singleton function returning a Live's year as a nullable Int.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveYearClosure : (Live) -> Int? {

    override fun invoke(live: Live): Int? {
        return live.year
    }
}
