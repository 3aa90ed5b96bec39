/*
 * Error callback that passes any Throwable unchanged to the view model's onPlayItemError.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

internal class PlaybackViewModelPlayItemClosure5 constructor(
    private val viewModel: PlaybackViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.onPlayItemError(error)
    }
}
