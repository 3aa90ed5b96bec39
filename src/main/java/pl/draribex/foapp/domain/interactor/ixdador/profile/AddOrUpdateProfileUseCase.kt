/*
 * Saves a profile by updating or creating it according to the chosen type, then refreshes the
 * subscriber detail and maps that result back to a profile.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class AddOrUpdateProfileUseCase(
	private val ixdaDorRepo: IxdaDorRepo,
	private val profileRepo: ProfileRepo
) {

	/**
	 * The save must succeed before the subscriber detail refresh starts, so a save error skips
	 * both refresh attempts.
	 */
	fun invoke(profile: Profile, type: Type): Single<Profile> = when (type) {
		Type.UPDATE -> profileRepo.updateProfile(profile)
		Type.ADD -> profileRepo.createProfile(profile)
	}.flatMap { saved ->
		// Retry the subscriber detail update once; if it fails again, report the first error
		ixdaDorRepo.updateSubscriberDetail()
			.onErrorResumeNext { error ->
				ixdaDorRepo.updateSubscriberDetail().onErrorResumeNext { Single.error<SubscriberDetail>(error) }
			}
			.map(AddOrUpdateProfileUseCaseInvokeClosure1x2(saved))
	}

	enum class Type {
		UPDATE, ADD
	}
}
