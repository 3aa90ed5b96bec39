/*
 * Streams whether a product is paid, querying the paid-product repository only while the user is
 * signed in.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.PaidProductRepo

class TrackIsProductPaidUseCase(
    private val paidProductRepo: PaidProductRepo,
    private val trackSignInUseCase: TrackSignInStatusUseCase
) {
    /**
     * Each sign-in status emission is mapped to an inner stream.
     */
    operator fun invoke(id: Int): Observable<Boolean> =
        trackSignInUseCase().flatMap { isUserLoggedIn ->
            if (isUserLoggedIn) {
                paidProductRepo.trackIsProductPaid(id)
            } else {
                // When signed out, one false is emitted and the repository is not touched.
                Observable.just(false)
            }
        }
}
