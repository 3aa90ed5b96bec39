/*
 * Success handler that passes a loaded preview unchanged to the supplied callback; the Throwable
 * handler alongside it sends EMPTY instead.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

internal class OttPlaybackViewModelLoadLivePreviewForTimeClosure(
    private val previewCallback: (PlaybackPreview) -> Unit
) : (PlaybackPreview) -> Unit {
    override fun invoke(preview: PlaybackPreview) {
        previewCallback(preview)
    }
}
