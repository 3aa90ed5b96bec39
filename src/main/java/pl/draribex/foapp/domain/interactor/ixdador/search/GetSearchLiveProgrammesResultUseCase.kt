/*
 * Passes a query straight to the repository's live-programme search, with no kids-mode check and
 * no filtering.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchLiveProgrammesResultUseCase(val repo: SearchRepo) {
    operator fun invoke(query : String): Single<List<Live>> {
        return repo.getSearchLiveProgrammesResult(query)
    }
}
