/*
 * Exposes GetLogoByIdUseCase through Koin by delegating to AmbDependencyContainer's domainModule;
 * neither the scope nor the parameters are used, so Koin bindings cannot change what this returns.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.galverex.mobile.amb.di.AmbDependencyContainer
import pl.galverex.mobile.amb.domain.interactor.logos.GetLogoByIdUseCase

internal object UseCaseModuleUseCaseModuleClosure1x68 : (Scope, ParametersHolder) -> GetLogoByIdUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLogoByIdUseCase {
        return AmbDependencyContainer.domainModule.getGetLogoByIdUseCase()
    }
}
