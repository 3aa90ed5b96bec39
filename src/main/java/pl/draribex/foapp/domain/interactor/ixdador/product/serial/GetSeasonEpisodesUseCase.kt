/*
 * Loads the episodes of one season of a serial by delegating straight to the item repository,
 * adding no caching or filtering.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetSeasonEpisodesUseCase(private val repo: IxdaDorItemRepo) {
	/**Return episodes list of the given season*/
	operator fun invoke(serialId: Int, seasonId: Int): Single<List<Episode>> =
		repo.getSeasonEpisodesById(serialId, seasonId)
}
