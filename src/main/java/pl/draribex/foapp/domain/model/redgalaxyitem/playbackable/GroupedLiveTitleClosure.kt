/*
 * Singleton function mapping a Live to its title string.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveTitleClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.title
    }
}
