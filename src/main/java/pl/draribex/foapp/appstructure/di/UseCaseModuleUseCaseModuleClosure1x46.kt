/*
 * Builds a GetBookmarkMinTimeUseCase for Koin from GetApiInfoUseCase and the DevLogger. Both are
 * looked up in the requesting scope first.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase

internal object UseCaseModuleUseCaseModuleClosure1x46 :
    Function2<Scope, ParametersHolder, GetBookmarkMinTimeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookmarkMinTimeUseCase {
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        val logger = scope.get<DevLogger>()
        // The arguments are positional, so the use case goes first and the logger second, as the
        // constructor declares them.
        return GetBookmarkMinTimeUseCase(
            getApiInfoUseCase,
            logger,
        )
    }
}
