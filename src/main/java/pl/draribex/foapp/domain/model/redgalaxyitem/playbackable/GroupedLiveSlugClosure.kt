/*
 * Singleton function returning the slug string of a given Live.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveSlugClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.slug
    }
}
