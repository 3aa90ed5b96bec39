/*
 * Pairs the item captured at construction with the incoming IxdaDorItem cast to PlaybackableItem,
 * captured item first; a non-playbackable item throws ClassCastException.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

internal class PlaybackViewModelGetItemWithParentClosure(private val playbackableItem: PlaybackableItem) : (IxdaDorItem) -> Pair<PlaybackableItem, PlaybackableItem> {
    override fun invoke(item: IxdaDorItem) = playbackableItem to item as PlaybackableItem
}
