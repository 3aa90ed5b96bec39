/*
 * Passes the repository's current-profile stream through unchanged; what it emits and when comes
 * from the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackCurrentProfileUseCase(private val profileRepo: ProfileRepo) {
    operator fun invoke(): Observable<Profile> {
        return profileRepo.trackCurrentProfile()
    }
}
