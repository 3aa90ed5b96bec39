/*
 * Produces a GetMuxEnvKeyUseCase for Koin. Its dependencies are another use case,
 * GetApiInfoUseCase, plus DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.GetMuxEnvKeyUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

/**
 * Dostarczam [GetMuxEnvKeyUseCase]. Wymaga [GetApiInfoUseCase] oraz [DevLogger].
 */
internal object UseCaseModuleUseCaseModuleClosure1x24 : (Scope, ParametersHolder) -> GetMuxEnvKeyUseCase {
    /**
     * GetApiInfoUseCase must itself be resolvable in this scope; otherwise scope.get throws before
     * DevLogger is looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMuxEnvKeyUseCase =
        GetMuxEnvKeyUseCase(
            scope.get<GetApiInfoUseCase>(),
            scope.get<DevLogger>(),
        )
}
