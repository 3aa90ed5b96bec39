/*
 * Singleton function mapping a Live to its logo image URI string.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLiveLogoImageUriClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.logoImageUri
    }
}
