/*
 * Error handler that passes the throwable to the view model's onVideoSessionExpired.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

internal class OttPlaybackViewModelOnSuccessLoadPlayerConfigAndPlayListClosure(
    private val receiver: OttPlaybackViewModel
) : Function1<@ParameterName(name = "it")
Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.onVideoSessionExpired(error)
    }
}
