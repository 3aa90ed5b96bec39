/*
 * Bundles the inputs for starting OTT playback: playback data, playlist, player config, source URL
 * and its type. Preview stripe config and stripes default to empty, so callers without previews
 * may omit them.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

data class OttPlaybackData(
    val playbackData: PlaybackData,
    val playList: ProductPlayList,
    val playerConfig: PlayerConfig,
    val sourceUrl: String,
    val sourceType: SourceType,
    val previewStripeConfig: PlaybackPreview.StripesConfig = PlaybackPreview.StripesConfig.EMPTY,
    val previewStripes : List<PlaybackPreview.Stripe> = listOf()
)
