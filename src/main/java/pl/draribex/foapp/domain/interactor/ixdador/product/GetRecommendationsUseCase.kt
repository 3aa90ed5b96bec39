/*
 * Fetches recommendations for the item with the given id and type, as a Single list from the item
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetRecommendationsUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(id: Int, type: IxdaDorItem.Type): Single<List<IxdaDorItem>> =
        repo.getRecommendationsByIdAndType(id, type)
}
