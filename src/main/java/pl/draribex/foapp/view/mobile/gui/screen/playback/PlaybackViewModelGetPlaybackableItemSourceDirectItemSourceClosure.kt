/*
 * Casts an IxdaDorItem straight to PlaybackableItem with no lookup or wrapping; an item that is
 * not playbackable throws ClassCastException.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

internal object PlaybackViewModelGetPlaybackableItemSourceDirectItemSourceClosure : (IxdaDorItem) -> PlaybackableItem {
    override fun invoke(item: IxdaDorItem) = item as PlaybackableItem
}
