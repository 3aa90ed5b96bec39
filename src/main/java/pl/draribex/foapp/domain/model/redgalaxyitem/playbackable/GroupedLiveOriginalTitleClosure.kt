/*
 * Singleton function returning the originalTitle string of the passed Live.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveOriginalTitleClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.originalTitle
    }
}
