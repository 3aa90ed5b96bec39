/*
 * Error handler for loading a live preview. The callback still receives a value,
 * PlaybackPreview.EMPTY, as it does on success, and the error is logged afterwards.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import timber.log.Timber

internal class OttPlaybackViewModelLoadLivePreviewForTimeClosure2(
    private val previewCallback: (PlaybackPreview) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        previewCallback(PlaybackPreview.EMPTY)
        Timber.e(error)
    }
}
