/*
 * Bundles the settings a player needs for one video and works out whether time-shift is available
 * by comparing timeShiftStart with ServerTime, so the answer can change between calls on the same
 * instance.
 */
package pl.draribex.foapp.domain.model.player

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX

data class PlayerConfig @JvmOverloads constructor(val timeShiftStart: ZonedDateTime,
                        val displayRating: Int,
                        val introStartTime: Int,
                        val introFinishTime: Int,
                        val creditsTime: Int,
                        val videoSession: VideoSession,
                        val playlistUrl: String,
                        val trackingBoSessionConfig: TrackingBoSessionConfig? = null,
                        val hardwareDecoding: Boolean) {
    /**
     * True once the time-shift window has started before current server time; EMPTY uses
     * ZonedDateTimeMAX so it yields false.
     */
    fun hasTimeShift(): Boolean = timeShiftStart.isBefore(ServerTime.asZonedDateTime())
    companion object {
        // Intro times at Int.MIN_VALUE and credits at Int.MAX_VALUE mean every Int position is at
        // or past the intro bounds and at or before the credits time.
        val EMPTY = PlayerConfig(ZonedDateTimeMAX,
                0,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                VideoSession.EMPTY,
                "",
                hardwareDecoding = true
        )
    }
}
