/*
 * Implements the tenant lookup by calling the repository's getTenant on each invocation and
 * returning its result directly.
 */
package pl.draribex.foapp.domain.interactor.ixdador.tenant

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetTenantUseCaseImpl(private val ixdaDorRepo: IxdaDorRepo) : GetTenantUseCase {

    override fun invoke(): String {
        return ixdaDorRepo.getTenant()
    }
}
