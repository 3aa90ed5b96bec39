/*
 * Assembles GetPlayerConfigUseCase from three unqualified scope lookups, PlaybackRepo,
 * DeleteVideoSessionUseCase and DevLogger, resolved left to right in constructor order.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x2 : Function2<Scope, ParametersHolder, GetPlayerConfigUseCase> {
    /**
     * DeleteVideoSessionUseCase also comes from the scope, so its own definition must resolve; the
     * first failing lookup throws, and the later ones are not attempted.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetPlayerConfigUseCase =
        GetPlayerConfigUseCase(
            scope.get<PlaybackRepo>(qualifier = null, parameters = null),
            scope.get<DeleteVideoSessionUseCase>(qualifier = null, parameters = null),
            scope.get<DevLogger>(qualifier = null, parameters = null),
        )
}
