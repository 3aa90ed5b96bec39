/*
 * Passes a Throwable to onPlayItemError, the same handling as PlaybackViewModelPlayItemClosure5.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

internal class PlaybackViewModelPlayItemClosure8(private val viewModel: PlaybackViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.onPlayItemError(error)
    }
}
