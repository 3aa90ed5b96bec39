/*
 * Creates a DeleteVideoSessionUseCase for Koin with the PlaybackRepo resolved from the scope. If
 * no PlaybackRepo definition is registered, Koin's get throws and no use case is built.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x5 : (Scope, ParametersHolder) -> DeleteVideoSessionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteVideoSessionUseCase {
        return DeleteVideoSessionUseCase(
            scope.get<PlaybackRepo>()
        )
    }
}
