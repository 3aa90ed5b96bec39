/*
 * Singleton function mapping a Live to its share URL string.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveShareUrlClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.shareUrl
    }
}
