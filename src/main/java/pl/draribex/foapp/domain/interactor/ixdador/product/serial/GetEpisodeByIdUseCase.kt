/*
 * Fetches an item by numeric id, asking the repository for episode type, and casts it to Episode;
 * a non-Episode result fails the Single with ClassCastException.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetEpisodeByIdUseCase(
    private val repo: IxdaDorItemRepo
) {

    operator fun invoke(id: Int): Single<Episode> {
        return repo.getProduct(id = id, type = IxdaDorItem.Type.EPISODE)
            .map { it as Episode }
    }

}
