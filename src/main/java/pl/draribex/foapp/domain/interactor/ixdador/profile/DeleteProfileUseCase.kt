/*
 * Removes a profile, then refreshes the subscriber detail and discards the refreshed value, so
 * callers see only completion or an error.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class DeleteProfileUseCase(
	private val ixdaDorRepo: IxdaDorRepo,
	private val profileRepo: ProfileRepo
) {
	operator fun invoke(profileId: Int): Completable {
		return profileRepo.removeProfile(profileId).andThen(ixdaDorRepo.updateSubscriberDetail().ignoreElement())
	}
}
