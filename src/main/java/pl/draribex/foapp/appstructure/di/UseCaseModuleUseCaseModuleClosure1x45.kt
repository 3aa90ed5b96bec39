/*
 * Builds a GetBookmarkPercentageWatchedUseCase for Koin from GetApiInfoUseCase and the DevLogger.
 * Both are resolved from the requesting scope before the constructor runs.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkPercentageWatchedUseCase

internal object UseCaseModuleUseCaseModuleClosure1x45 :
    Function2<Scope, ParametersHolder, GetBookmarkPercentageWatchedUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookmarkPercentageWatchedUseCase {
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        val logger = scope.get<DevLogger>()
        // The arguments are passed by position, so the use case must come before the logger to
        // match the constructor's parameter order.
        return GetBookmarkPercentageWatchedUseCase(
            getApiInfoUseCase,
            logger,
        )
    }
}
