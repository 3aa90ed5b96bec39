/*
 * Returns the current profile by blocking until the repository's tracking stream emits its first
 * value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.ProfileRepo

class GetCurrentProfileUseCaseImpl(private val profileRepo: ProfileRepo) :
    GetCurrentProfileUseCase {
    override fun invoke(): Profile {
        // Blocks the calling thread; blockingFirst throws if the stream completes without
        // emitting.
        return profileRepo.trackCurrentProfile().blockingFirst()
    }
}
