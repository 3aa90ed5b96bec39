/*
 * Loads a product when only its id is known. It first fetches the item to learn its type, then
 * requests the product with that id and type.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemByIdUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(id: Int): Single<IxdaDorItem> = repo.getItemById(id)
        .flatMap { repo.getProduct(id, it.type) }
}
