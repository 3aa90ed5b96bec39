/*
 * Builds a GetMinBufferingTimeUseCase for Koin from two values resolved in the requesting scope:
 * GetApiInfoUseCase and the DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

internal object UseCaseModuleUseCaseModuleClosure1x44 : Function2<Scope, ParametersHolder, GetMinBufferingTimeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetMinBufferingTimeUseCase {
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        val logger = scope.get<DevLogger>()
        // The arguments are positional: the use case first, then the logger, in the constructor's
        // order.
        return GetMinBufferingTimeUseCase(getApiInfoUseCase, logger)
    }
}
