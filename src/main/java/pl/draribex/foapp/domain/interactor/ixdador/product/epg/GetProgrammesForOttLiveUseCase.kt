/*
 * Fetches the programmes of a single OTT live within a time window.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetProgrammesForOttLiveUseCase(
    private val repo: IxdaDorItemRepo
) {

    /**
     * The id is wrapped in a one-element list because the repository takes many ids; start and end
     * are passed on unchanged.
     */
    operator fun invoke(
        id: Int,
        start: ZonedDateTime,
        end: ZonedDateTime
    ): Single<List<Programme>> =
        repo.getProgrammesForOttLives(ids = listOf(id), startTime = start, endTime = end)
}
