/*
 * Builds a GetBookmarkMaxAgeUseCase for Koin by resolving a GetApiInfoUseCase and a DevLogger from
 * the given scope and passing them to its constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase

internal object UseCaseModuleUseCaseModuleClosure1x47 : (Scope, ParametersHolder) -> GetBookmarkMaxAgeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookmarkMaxAgeUseCase {
        // The arguments are positional, so they must stay in the constructor's parameter order.
        return GetBookmarkMaxAgeUseCase(
            scope.get<GetApiInfoUseCase>(),
            scope.get<DevLogger>(),
        )
    }
}
