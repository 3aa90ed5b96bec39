/*
 * Builds a GetThumbnailerInfoUseCase on top of another use case, GetApiInfoUseCase, rather than on
 * a repository, and resolves that use case from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetThumbnailerInfoUseCase

internal object UseCaseModuleUseCaseModuleClosure1x41 : Function2<Scope, ParametersHolder, GetThumbnailerInfoUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetThumbnailerInfoUseCase {
        // GetApiInfoUseCase must itself be registered, along with its own dependencies.
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        return GetThumbnailerInfoUseCase(getApiInfoUseCase)
    }
}
