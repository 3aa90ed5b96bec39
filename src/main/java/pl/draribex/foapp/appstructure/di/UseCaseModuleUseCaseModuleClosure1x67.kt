/*
 * Bridges FetchLogosUseCase into Koin without touching the scope: invoke returns whatever
 * AmbDependencyContainer's domainModule hands back, so how it is built and whether it is reused
 * depend on that container.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.galverex.mobile.amb.di.AmbDependencyContainer
import pl.galverex.mobile.amb.domain.interactor.logos.FetchLogosUseCase

internal object UseCaseModuleUseCaseModuleClosure1x67 : (Scope, ParametersHolder) -> FetchLogosUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchLogosUseCase {
        return AmbDependencyContainer.domainModule.getFetchLogosUseCase()
    }
}
