/*
 * Creates a PingVideoSessionUseCase for Koin, passing it the PlaybackRepo resolved from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x4 : Function2<Scope, ParametersHolder, PingVideoSessionUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PingVideoSessionUseCase {
        // Koin throws here if no PlaybackRepo definition is reachable from this scope.
        val playbackRepo = scope.get<PlaybackRepo>()
        return PingVideoSessionUseCase(playbackRepo)
    }
}
