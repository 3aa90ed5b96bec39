/*
 * Tracks programmes for a caller-chosen set of lives instead of all tracked lives.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Observable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.GroupedLive
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live

class TrackSpecificLiveUseCase(
    private val trackAllLiveWithProgrammeUseCase: TrackAllLiveWithProgrammeUseCase
){

    /**
     * A plain Live is wrapped as a one-element GroupedLive. true makes DVB programmes start empty
     * and fill in later.
     */
    operator fun invoke(
        liveList: List<Live>,
        start: ZonedDateTime,
        end: ZonedDateTime
    ): Observable<List<LiveWithProgrammeList>> =
        trackAllLiveWithProgrammeUseCase(
            start,
            end,
            true,
            liveList.map { if (it is GroupedLive) it else GroupedLive(listOf(it)) }
        )
}
