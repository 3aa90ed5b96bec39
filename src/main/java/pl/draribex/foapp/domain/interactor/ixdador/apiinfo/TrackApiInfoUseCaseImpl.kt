/*
 * Implements TrackApiInfoUseCase by returning IxdaDorRepo.trackApiInfo() directly, so emission
 * timing, threading and errors are whatever the repository's Observable provides.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackApiInfoUseCaseImpl(
        private val ixdaDorRepo: IxdaDorRepo
) : TrackApiInfoUseCase {

    override fun invoke(): Observable<ApiInfo> {
        return ixdaDorRepo.trackApiInfo()
    }

}
