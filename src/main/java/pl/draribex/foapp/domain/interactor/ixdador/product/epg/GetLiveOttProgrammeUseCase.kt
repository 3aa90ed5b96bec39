/*
 * Finds the programme airing now on one OTT live by querying with start and end both set to the
 * current server time.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetLiveOttProgrammeUseCase (
    private val repo: IxdaDorItemRepo
){

    /**
     * The first match, or null if none, becomes a successful Result; repository errors still fail
     * the Single.
     */
    operator fun invoke(id: Int) =
        ServerTime.asZonedDateTime().let { time ->
            repo.getProgrammesForOttLives(ids = listOf(id), startTime = time, endTime = time)
                .map { Result.success(it.firstOrNull()) }
        }
}
