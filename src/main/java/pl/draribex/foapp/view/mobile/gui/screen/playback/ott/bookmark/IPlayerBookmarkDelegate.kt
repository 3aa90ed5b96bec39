/*
 * Declares the pair of calls that attach bookmark tracking for a playable item and video type to a
 * player, and later detach it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

interface IPlayerBookmarkDelegate {
    fun setupBookmarkController(player: Player, playbackableItem: PlaybackableItem, videoType: VideoType)
    fun releaseBookmarkController()
}
