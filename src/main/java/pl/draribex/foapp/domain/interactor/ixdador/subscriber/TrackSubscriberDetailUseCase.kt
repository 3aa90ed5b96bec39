/*
 * Returns the repository's Observable of subscriber detail unchanged, unlike the synchronous,
 * nullable lookup that reads a single value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackSubscriberDetailUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke() : Observable<SubscriberDetail> {
        return repo.trackSubscriberDetail()
    }
}
