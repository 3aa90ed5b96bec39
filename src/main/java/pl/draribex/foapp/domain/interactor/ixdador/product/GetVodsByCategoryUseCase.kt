/*
 * Gets VOD data for a category request from the item repository. It returns an Observable, so
 * unlike the Single-based lookups it may emit more than once.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Observable

import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetVodsByCategoryUseCase(
	private val repo: IxdaDorItemRepo
) {

	operator fun invoke(request: AllProductsRequest): Observable<AllProductsData> =
        repo.getVodsByCategory(request)

}
