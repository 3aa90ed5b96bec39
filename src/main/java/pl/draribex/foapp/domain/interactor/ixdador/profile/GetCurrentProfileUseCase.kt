/*
 * Contract for reading the current profile synchronously, without a reactive wrapper.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.model.Profile

interface GetCurrentProfileUseCase {
    operator fun invoke(): Profile
}
