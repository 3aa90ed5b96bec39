/*
 * Emits whether agreements are missing each time the subscriber details change.
 */
package pl.draribex.foapp.domain.interactor.ixdador.agreement

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SubscriberDetail

class TrackMissingAgreementsChangeUseCase(private val trackSubscriberDetailUseCase: TrackSubscriberDetailUseCase) {

    operator fun invoke(): Observable<Boolean> {

        // EMPTY_USER counts as missing. distinctUntilChanged drops repeats, so true, true, false
        // emits only true, false.
        return trackSubscriberDetailUseCase()
            .map { it == SubscriberDetail.EMPTY_USER || it.status.missingAgreements }
            .distinctUntilChanged()
    }
}
