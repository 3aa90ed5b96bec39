/*
 * Fetches the basic item for an id from the item repository, without the second product request
 * made by the by-id product lookup.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.model.Item
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetProductTypeByIdUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(id: Int): Single<Item> = repo.getItemById(id)
}
