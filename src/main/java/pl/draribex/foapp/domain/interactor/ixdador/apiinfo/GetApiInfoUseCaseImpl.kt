/*
 * Returns the API info from the repository and passes its nullable result through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetApiInfoUseCaseImpl(private val ixdaDorRepo: IxdaDorRepo) : GetApiInfoUseCase {

    override fun invoke(): ApiInfo? {
        return ixdaDorRepo.getApiInfo()
    }
}
