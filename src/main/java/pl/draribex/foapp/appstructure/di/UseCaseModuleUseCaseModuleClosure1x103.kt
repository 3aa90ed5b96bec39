/*
 * Koin definition for LoginWithCredentialsUseCase: it resolves a GetBasicLoginRequestBuilder and
 * the IxdaDorClient from the calling scope and passes both to the constructor, builder first.
 * Injection parameters from the caller are ignored. If either type has no registration, Koin's get
 * throws before anything is built.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetBasicLoginRequestBuilder
import pl.draribex.foapp.appstructure.domain.login.LoginWithCredentialsUseCase
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

internal object UseCaseModuleUseCaseModuleClosure1x103 : Function2<Scope, ParametersHolder, LoginWithCredentialsUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoginWithCredentialsUseCase {
        val requestBuilder = scope.get<GetBasicLoginRequestBuilder>()
        val client = scope.get<IxdaDorClient>()

        return LoginWithCredentialsUseCase(requestBuilder, client)
    }
}
