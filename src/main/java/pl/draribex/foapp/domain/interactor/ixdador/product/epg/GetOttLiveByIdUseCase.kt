/*
 * Loads one product by id as an OTT live.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.epg

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetOttLiveByIdUseCase (
    private val repo: IxdaDorItemRepo
){
    /**
     * The cast runs inside map, so a product that is not a Live makes the Single fail with a
     * ClassCastException.
     */
    operator fun invoke(id: Int): Single<Live> =
        repo.getProduct(id, IxdaDorItem.Type.OTT_LIVE).map { it as Live }
}
