/*
 * Passes the repository's stream of all profiles through unchanged, so subscribers get every list
 * the repository emits.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackProfileListUseCase(private val profileRepo: ProfileRepo) {
    operator fun invoke(): Observable<List<Profile>> {
        return profileRepo.trackAllProfiles()
    }
}
