/*
 * Handles the end of a live programme. It first removes the controls' live-programme end listener,
 * then tells the OTT view model that the programme has ended.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.ixdador.ui.ControlsView

internal class OttPlaybackFragmentOnPlaybackDataClosure1x3(
    private val controls: ControlsView,
    private val fragment: OttPlaybackFragment
) : (() -> Unit) {
    override fun invoke() {
        controls.setLiveProgrammeEndListener(null)
        fragment.ottViewModel.onLiveProgrammeEnded()
    }
}
