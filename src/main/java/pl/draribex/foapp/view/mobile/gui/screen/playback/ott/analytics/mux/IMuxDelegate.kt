/*
 * Mux analytics contract for the player. initMuxSession starts a session for one playback, which
 * then receives fatal errors and live programme changes until releaseMuxSession ends it. muxStats
 * exposes the session object and is nullable.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.mux

import com.google.android.exoplayer2.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

interface IMuxDelegate {

    val muxStats: MuxStatsExoPlayer?

    fun initMuxSession(
        exoPlayer: ExoPlayer,
        product: PlaybackableItem,
        videoType: VideoType,
        sourceType: SourceType,
        sourceUrl: String,
    )

    fun releaseMuxSession()

    fun reportFatalPlaybackError(errorCode: Int, errorMessage: String)

    fun reportLiveProgrammeChange(programme: Programme)
}
