/*
 * Singleton function mapping a Live to its vertical cover image URI string.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveVerticalCoverImageUriClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.verticalCoverImageUri
    }
}
