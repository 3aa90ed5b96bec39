/*
 * Koin definition for SocialLoginUseCase. It takes the same two dependencies as the
 * credentials-login definition, a GetBasicLoginRequestBuilder and an IxdaDorClient, both resolved
 * from the calling scope, and it ignores injection parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetBasicLoginRequestBuilder
import pl.draribex.foapp.appstructure.domain.login.SocialLoginUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object UseCaseModuleUseCaseModuleClosure1x107 : Function2<Scope, ParametersHolder, SocialLoginUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SocialLoginUseCase {
        val requestBuilder = scope.get<GetBasicLoginRequestBuilder>()
        val client = scope.get<IxdaDorClient>()

        return SocialLoginUseCase(requestBuilder, client)
    }
}
