/*
 * Builds GetPlaybackPreviewUseCase for Koin from two dependencies resolved out of the scope: the
 * PlaybackRepo and GetThumbnailerInfoUseCase. The second is itself a Koin-resolved use case, so
 * its own definition must be registered or creation fails here.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetThumbnailerInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.repo.PlaybackRepo

internal object UseCaseModuleUseCaseModuleClosure1x7 : (Scope, ParametersHolder) -> GetPlaybackPreviewUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetPlaybackPreviewUseCase {
        return GetPlaybackPreviewUseCase(
            scope.get<PlaybackRepo>(),
            scope.get<GetThumbnailerInfoUseCase>()
        )
    }
}
