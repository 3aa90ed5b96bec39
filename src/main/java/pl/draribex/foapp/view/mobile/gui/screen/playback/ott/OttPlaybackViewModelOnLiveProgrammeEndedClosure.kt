/*
 * Callback for the end of a live programme: it passes the programme to the view model's
 * onLiveProgrammeChange, so the view model handles the change instead of this class.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

internal class OttPlaybackViewModelOnLiveProgrammeEndedClosure(
    private val receiver: OttPlaybackViewModel
) : Function1<@ParameterName(name = "it")
Programme, Unit> {
    override fun invoke(programme: Programme) {
        receiver.onLiveProgrammeChange(programme)
    }
}
