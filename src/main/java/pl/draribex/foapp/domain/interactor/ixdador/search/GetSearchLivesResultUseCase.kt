/*
 * Searches live programmes under the current kids mode, then keeps those still useful at server
 * time: not yet started, airing now with a live id, or with catch-up still open and a recording
 * id.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single
import pl.draribex.foapp.domain.utils.DateRanges
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchLivesResultUseCase(
    private val repo: SearchRepo,
    private val checkIsKidsModeUseCase: CheckIsKidsModeUseCase
) {

    operator fun invoke(query : String): Single<List<Programme>> {
        return checkIsKidsModeUseCase().flatMap {
            repo.getSearchLivesResult(query, it)
        }.flatMap {
            // Server time is read once per result, so every programme is judged against the same
            // instant.
            val now = ServerTime.asZonedDateTime()
            Single.just(it.filter { programme ->
                val isBeforeS = now.isBefore(programme.since)
                // -123 marks a programme without a live or recording id
                val isNow = DateRanges.isBetween(now, programme.since, programme.till) && programme.ottLiveId != -123
                val isCatchup = programme.catchupTill.isAfter(now) && programme.ottRecordingId != -123

                // For example, a programme that ended an hour ago stays only if catchupTill is
                // later than now and it has a recording id.
                isBeforeS || isNow || isCatchup
            })
        }
    }
}
