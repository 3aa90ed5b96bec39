/*
 * Reads the current profile uid from the repository synchronously, returning an empty string
 * instead of null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.repo.ProfileRepo

class GetCurrentProfileUidUseCaseImpl(private val profileRepo: ProfileRepo) :
    GetCurrentProfileUidUseCase {
    override fun invoke(): String {
        return profileRepo.currentProfileUid.orEmpty()
    }
}
