/*
 * Koin definition that creates GetLoginPartnersUseCase with the IxdaDorClient resolved from the
 * scope. The other login definitions inject the same client type, and whether they all share one
 * instance depends on how it is registered.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetLoginPartnersUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object UseCaseModuleUseCaseModuleClosure1x106 : Function2<Scope, ParametersHolder, GetLoginPartnersUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetLoginPartnersUseCase {
        val client = scope.get<IxdaDorClient>()
        return GetLoginPartnersUseCase(client)
    }
}
