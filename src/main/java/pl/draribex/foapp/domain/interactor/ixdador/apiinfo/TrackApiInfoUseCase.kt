/*
 * Contract for observing ApiInfo as an RxJava stream rather than reading it once.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

interface TrackApiInfoUseCase {

    operator fun invoke(): Observable<ApiInfo>

}
