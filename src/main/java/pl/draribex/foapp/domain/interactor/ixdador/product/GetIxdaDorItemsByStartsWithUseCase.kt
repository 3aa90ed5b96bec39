/*
 * Fetches a page of items for the given starts-with text, delegating straight to the item
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetIxdaDorItemsByStartsWithUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(startsWith: String): Single<Page> =
        repo.getItemsByStartsWith(startsWith)
}
