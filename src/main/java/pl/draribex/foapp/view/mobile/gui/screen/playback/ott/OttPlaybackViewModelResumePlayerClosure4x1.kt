/*
 * Adapts a video session error to the view model; any other receiver, null included, makes the
 * cast throw.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

/**
 * Forwards video session errors to [OttPlaybackViewModel.onVideoSessionExpired].
 */
internal class OttPlaybackViewModelResumePlayerClosure4x1(
    private val receiver: Any?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        (receiver as OttPlaybackViewModel).onVideoSessionExpired(throwable)
    }
}
