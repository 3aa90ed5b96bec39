/*
 * Searches every item type for a query: kids mode is read first, then the repository is asked for
 * matches under that flag.
 */
package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.SearchRepo

class GetAllSearchItemsUseCase(private val repo: SearchRepo, private val isKidsModeUseCase: CheckIsKidsModeUseCase) {

    operator fun invoke(query : String): Single<List<IxdaDorItem>> {
        // The repository is queried only after the kids-mode Single succeeds; its error ends the
        // chain.
        return isKidsModeUseCase().flatMap { isKids ->
            repo.getAllSearchItem(query, isKids)
        }
    }
}
