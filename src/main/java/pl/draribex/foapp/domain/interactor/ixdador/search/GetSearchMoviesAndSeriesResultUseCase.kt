/*
 * Searches movies and series for a query, passing the kids-mode flag to the repository's VOD
 * search.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetSearchMoviesAndSeriesResultUseCase(
    private val searchRepo: SearchRepo,
    private val checkIsKidsModeUseCase: CheckIsKidsModeUseCase
) {
    operator fun invoke(query: String): Single<List<IxdaDorItem>> {
        // The labeled return only yields the repository's Single from the lambda; it does not
        // leave invoke.
        return checkIsKidsModeUseCase().flatMap { isKids ->
            return@flatMap searchRepo.getSearchVodsResult(query, isKids)
        }
    }
}
