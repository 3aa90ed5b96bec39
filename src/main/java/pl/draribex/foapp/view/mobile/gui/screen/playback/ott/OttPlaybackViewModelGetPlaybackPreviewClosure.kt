/*
 * Supplies the function that loads a playback preview from a URL. For live previews it returns an
 * already-completed Single holding PlaybackPreview.EMPTY; otherwise it passes the URL to the view
 * model's getPlaybackPreview.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import io.reactivex.Single
import io.reactivex.SingleSource
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

internal class OttPlaybackViewModelGetPlaybackPreviewClosure(
    private val isLiveTypePreview: Boolean,
    private val viewModel: OttPlaybackViewModel
) : (String) -> SingleSource<out PlaybackPreview> {
    override fun invoke(url: String): SingleSource<out PlaybackPreview> = if (isLiveTypePreview) {
        Single.just(PlaybackPreview.EMPTY)
    } else {
        viewModel.getPlaybackPreview.invoke(url)
    }
}
