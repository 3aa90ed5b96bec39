/*
 * Loads a product by id and type from the item repository, for callers that already know the
 * item's type.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdAndTypeUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(id: Int, type: IxdaDorItem.Type): Single<IxdaDorItem> =
        repo.getProduct(id, type)
}
