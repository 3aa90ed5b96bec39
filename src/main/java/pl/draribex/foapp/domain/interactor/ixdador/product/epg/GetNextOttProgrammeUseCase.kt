/*
 * Looks up the programme after the current one on the same OTT live channel with a single repo
 * query.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * The programme that follows [Programme] on its channel: one that runs at the moment the current
 * one ends and is not the current one; an empty result when the channel has none.
 */
class GetNextOttProgrammeUseCase(
    private val repo: IxdaDorItemRepo
) {

    /**
     * Start and end both equal till, a zero-length window at the changeover; for example, till
     * 21:00 asks for 21:00 to 21:00. The closure then receives the repo's result together with
     * currentProgramme.
     */
    operator fun invoke(currentProgramme: Programme): Single<Result<Programme?>> =
        repo.getProgrammesForOttLives(
            ids = listOf(currentProgramme.ottLiveId),
            startTime = currentProgramme.till,
            endTime = currentProgramme.till
        ).map(GetNextOttProgrammeUseCaseInvokeClosure(currentProgramme))
}
