/*
 * Groups a player config and product playlist with a whole PlaybackPreview, whereas
 * OttPlaybackData holds stripe config and stripes separately.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

data class PlaybackConfigWithPreview(
    val playerConfig: PlayerConfig,
    val productPlayList: ProductPlayList,
    val preview: PlaybackPreview
)
