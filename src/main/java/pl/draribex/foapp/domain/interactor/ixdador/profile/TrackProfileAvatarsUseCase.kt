/*
 * Passes the repository's avatar list stream through unchanged; what it emits and when comes from
 * the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.ProfileAvatar
import pl.draribex.foapp.domain.repo.ProfileRepo

class TrackProfileAvatarsUseCase(private val profileRepo: ProfileRepo) {
	operator fun invoke(): Observable<List<ProfileAvatar>> {
		return profileRepo.avatars
	}
}
