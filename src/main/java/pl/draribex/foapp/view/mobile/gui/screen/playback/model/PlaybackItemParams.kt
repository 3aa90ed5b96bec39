/*
 * Identifies an item to play by id and type, with the chosen media source and video type. The
 * start time defaults to PlaybackData.NO_TIME.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class PlaybackItemParams(
    val itemId: Int,
    val itemType: IxdaDorItem.Type,
    val mediaSourceType: MediaSourceType,
    val videoType: VideoType,
    val startTimeMs: Long = PlaybackData.NO_TIME
)
