/*
 * Attaches a watched-bookmark controller to a player as an analytics listener and detaches it
 * again. The controller comes from an injected Koin factory and reads the player's position
 * through a callback. The player and controller are kept together and cleared together.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

class PlayerBookmarkDelegateImpl : IPlayerBookmarkDelegate, KoinComponent {

    private val watchedBookmarkControllerFactory: WatchedBookmarkControllerFactory by inject()

    private var player: Player? = null

    private var watchedBookmarkController: WatchedBookmarkControllerFactory.WatchedBookmarkController? = null

    override fun setupBookmarkController(player: Player, playbackableItem: PlaybackableItem, videoType: VideoType) {
        // Detaches any earlier controller from its player first, so repeated setup calls leave at
        // most one listener registered.
        releaseBookmarkController()
        this.player = player
        // The position callback falls back to 0 when the player reports no current position.
        watchedBookmarkController = watchedBookmarkControllerFactory.WatchedBookmarkController(playbackableItem, videoType) { player.currentPosition ?: 0L }
        player.addAnalyticsListener(watchedBookmarkController!!)
    }

    override fun releaseBookmarkController() {
        // Has no effect when no controller is set, so calling it twice or before setup changes
        // nothing.
        if (watchedBookmarkController != null) {
            player?.removeAnalyticsListener(watchedBookmarkController!!)
            watchedBookmarkController = null
            player = null
        }
    }
}
