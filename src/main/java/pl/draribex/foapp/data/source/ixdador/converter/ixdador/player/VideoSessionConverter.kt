/*
 * Turns a video session pojo into the domain VideoSession, taking each field that is null from the
 * matching field of VideoSession.EMPTY.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.VideoSessionPojo
import pl.draribex.foapp.domain.model.player.VideoSession

object VideoSessionConverter : Converter<Nothing, VideoSessionPojo, VideoSession> {

    override fun pojoToDomain(pojo: VideoSessionPojo) = pojo.run {

        // Each field falls back on its own: a pojo with only till set keeps that till and takes
        // EMPTY's values for the other five fields.
        VideoSession(
            id = videoSessionId ?: VideoSession.EMPTY.id,
            now = now ?: VideoSession.EMPTY.now,
            till = till ?: VideoSession.EMPTY.till,
            prolongUrl = prolongUrl ?: VideoSession.EMPTY.prolongUrl,
            prolongInterval = prolongInterval ?: VideoSession.EMPTY.prolongInterval,
            errorInterruptTime = errorInterruptTime ?: VideoSession.EMPTY.errorInterruptTime,
        )
    }
}
