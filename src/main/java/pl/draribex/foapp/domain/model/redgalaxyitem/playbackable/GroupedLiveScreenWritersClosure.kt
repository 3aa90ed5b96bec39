/*
 * Singleton function returning the screenWriters list of strings held by a Live.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveScreenWritersClosure : (Live) -> List<String> {

    override fun invoke(live: Live): List<String> {
        return live.screenWriters
    }
}
