/*
 * Builds the domain PlayerConfig from a playback pojo, putting a fallback in place of each missing
 * field. It hands the video session to VideoSessionConverter and the tracking block to
 * TrackingConfigConverter.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.tracking.TrackingConfigConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoSession

object PlayerConfigConverter : Converter<Nothing, PlayerConfigPojo, PlayerConfig> {

    override fun pojoToDomain(pojo: PlayerConfigPojo): PlayerConfig = pojo.run {
        // Absent intro times become Int.MIN_VALUE and an absent credits time becomes
        // Int.MAX_VALUE, the two ends of the Int range. Hardware decoding defaults to true and the
        // time-shift start comes from PlayerConfig.EMPTY. Of these fields, only the tracking
        // config stays null when it is missing.
        PlayerConfig(
            timeShiftStart = timeshift?.start ?: PlayerConfig.EMPTY.timeShiftStart,
            displayRating = displayRating
                ?: 0,
            introStartTime = introStartTime
                ?: Int.MIN_VALUE,
            introFinishTime = introFinishTime
                ?: Int.MIN_VALUE,
            creditsTime = creditsTime
                ?: Int.MAX_VALUE,
            videoSession = videoSession?.let(VideoSessionConverter::pojoToDomain)
                ?: VideoSession.EMPTY,
            playlistUrl = playlistUrl
                ?: "",
            trackingBoSessionConfig = tracking?.let(TrackingConfigConverter::pojoToDomain),
            hardwareDecoding = hardwareDecoding
                ?: true,
        )
    }
}
