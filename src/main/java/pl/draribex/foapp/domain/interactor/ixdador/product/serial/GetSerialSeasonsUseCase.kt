/*
 * Loads a serial's season list straight from the item repository, with no caching or filtering
 * added here.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetSerialSeasonsUseCase(private val repo: IxdaDorItemRepo) {
	/**Return seasons list of the given serial*/
	operator fun invoke(serialId: Int): Single<List<Season>> {
		return repo.getSerialSeasonsById(serialId)
	}
}
