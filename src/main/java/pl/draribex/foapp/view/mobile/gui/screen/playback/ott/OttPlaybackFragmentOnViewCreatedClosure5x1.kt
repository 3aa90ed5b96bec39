/*
 * No-argument callback whose invoke does nothing when called.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

internal object OttPlaybackFragmentOnViewCreatedClosure5x1 : (() -> Unit) {
    override fun invoke() {
    }
}
