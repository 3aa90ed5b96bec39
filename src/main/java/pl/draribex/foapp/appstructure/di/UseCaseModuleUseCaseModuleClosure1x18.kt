/*
 * Koin definition function that wires SetIpressoCredentialsUseCase to the scope's unqualified
 * IpressoLocalSource; call parameters are unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.analytics.SetIpressoCredentialsUseCase
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

internal object UseCaseModuleUseCaseModuleClosure1x18 : Function2<Scope, ParametersHolder, SetIpressoCredentialsUseCase> {
    /**
     * Each call builds a fresh use case, and resolution throws when no unqualified
     * IpressoLocalSource is available.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetIpressoCredentialsUseCase =
        SetIpressoCredentialsUseCase(
            scope.get<IpressoLocalSource>(qualifier = null, parameters = null),
        )
}
