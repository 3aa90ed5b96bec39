/*
 * Sends an AdultPin to IxdaDorRepo.verifyAdultPin and returns its Completable, so the outcome is
 * signalled only by completion or error, carrying no value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class VerifyAdultPinUseCase(
        private val repo: IxdaDorRepo
) {

    fun invoke(adultPin: AdultPin): Completable {
        return repo.verifyAdultPin(adultPin)
    }

}
