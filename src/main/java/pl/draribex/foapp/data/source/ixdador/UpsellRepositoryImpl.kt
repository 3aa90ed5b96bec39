/*
 * Adapts the remote service's upsell calls to the domain repository contract. Each call subscribes
 * on the IO scheduler and routes errors through mapNetworkExceptions. A fetched result is then
 * converted to a domain Upsell.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.UpsellConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.upsell.Upsell
import pl.draribex.foapp.domain.repo.UpsellRepo

class UpsellRepositoryImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : UpsellRepo {

    override fun getUpsell(id: Int): Single<Upsell> {
        return ixdaDorRemoteService.getUpsell(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map { UpsellConverter.pojoToDomain(it) }
    }

    /**
     * Only completion or a mapped error comes back, so there is nothing to convert here.
     */
    override fun setUpsell(id: Int): Completable {
        return ixdaDorRemoteService.setUpsell(id)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }
}
