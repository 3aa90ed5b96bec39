/*
 * Koin definition that produces a GetPlayerInactivityConfigUseCase from two dependencies resolved
 * from the scope: a GetApiInfoUseCase, which is itself Koin-managed, and a DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.inactivity.GetPlayerInactivityConfigUseCase

internal object UseCaseModuleUseCaseModuleClosure1x10 : Function2<Scope, ParametersHolder, GetPlayerInactivityConfigUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetPlayerInactivityConfigUseCase {
        val gaiuc = scope.get<GetApiInfoUseCase>()
        val logger = scope.get<DevLogger>()
        // Named arguments tie each dependency to its constructor parameter, so reordering the
        // constructor's parameters cannot swap them silently.
        return GetPlayerInactivityConfigUseCase(
            getApiInfo = gaiuc,
            logger = logger
        )
    }
}
