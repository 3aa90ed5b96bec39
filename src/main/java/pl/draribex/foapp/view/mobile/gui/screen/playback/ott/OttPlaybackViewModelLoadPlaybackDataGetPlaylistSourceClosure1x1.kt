/*
 * Pairs the PlayerConfig that was already loaded with each ProductPlayList it receives, so the
 * config moves on with the playlist: first the config, second the playlist.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList

internal class OttPlaybackViewModelLoadPlaybackDataGetPlaylistSourceClosure1x1(
    private val config: PlayerConfig
) : (ProductPlayList) -> Pair<PlayerConfig, ProductPlayList> {
    override fun invoke(productPlayList: ProductPlayList) =
        Pair(config, productPlayList)
}
