/*
 * Declares the player's analytics hooks: setup and release, reports of watch events, track changes
 * and errors, a player config update, and an npaw video delegate that may be null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.tracks.tracktype.Track
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw.NpawVideoDelegate

interface IPlayerAnalyticDelegate {
    val npawVideoDelegate: NpawVideoDelegate?

    fun setupPlayerAnalytics()
    fun releasePlayerAnalytics()

    fun reportWatchEvent()
    fun reportVideoSettingsChanged(videoSettings: Track)
    fun reportError(errorCode: AnalyticsErrorCode)

    fun updatePlayerConfig(playerConfig: PlayerConfig)
}
