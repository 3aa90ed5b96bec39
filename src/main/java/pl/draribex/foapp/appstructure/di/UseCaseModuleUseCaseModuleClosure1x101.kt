/*
 * Koin definition that hands the scope's IxdaDorClient to a new GetLoginBannerUseCase. Each call
 * builds a new use case, while the client is whatever instance the scope resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetLoginBannerUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object UseCaseModuleUseCaseModuleClosure1x101 : Function2<Scope, ParametersHolder, GetLoginBannerUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetLoginBannerUseCase {
        val client = scope.get<IxdaDorClient>()

        return GetLoginBannerUseCase(client)
    }
}
