/*
 * Maps an item to its preview data URL and also writes that URL onto the captured playback item,
 * so each call overwrites playbackItem.previewDataUrl.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott.OttLive

internal class OttPlaybackViewModelGetPlaybackPreviewPreviewUrlSourceClosure(
    private val playbackItem: PlaybackableItem
) : (IxdaDorItem) -> String {
    override fun invoke(item: IxdaDorItem): String {
        // An item that is not OttLive, or that has a null URL, yields an empty string.
        val url = (item as? OttLive)?.previewDataUrl.orEmpty()
        playbackItem.previewDataUrl = url
        return url
    }
}
