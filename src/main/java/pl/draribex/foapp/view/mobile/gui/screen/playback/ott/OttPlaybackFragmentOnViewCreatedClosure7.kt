/*
 * Boolean callback that turns the controls view's debug mode on or off to match the received flag.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.ixdador.ui.ControlsView

internal class OttPlaybackFragmentOnViewCreatedClosure7(private val controls: ControlsView) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        controls.enableDebugMode(p1)
    }
}
