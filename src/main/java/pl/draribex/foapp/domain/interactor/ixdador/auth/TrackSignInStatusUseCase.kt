/*
 * Returns AuthRepo.hasToken() unchanged as a Boolean Observable, adding no filtering or mapping of
 * its own.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.AuthRepo

class TrackSignInStatusUseCase(private val repo: AuthRepo) {

    operator fun invoke(): Observable<Boolean> {
        return repo.hasToken()
    }

}
