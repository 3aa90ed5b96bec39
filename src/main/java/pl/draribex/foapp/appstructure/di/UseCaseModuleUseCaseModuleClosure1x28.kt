package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddDownloadStateEventUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddDownloadStateEventUseCase]. Wymaga [AnalyticsRepo], [IxdaDorItemRepo]
 * i [DevLogger].
 */
internal object UseCaseModuleUseCaseModuleClosure1x28 : (Scope, ParametersHolder) -> AddDownloadStateEventUseCase {
    /**
     * Three lookups run in constructor order: AnalyticsRepo, then IxdaDorItemRepo, then
     * DevLogger. A missing definition for any of them makes this whole factory throw, and no
     * partial object is produced.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddDownloadStateEventUseCase =
        AddDownloadStateEventUseCase(
            scope.get<AnalyticsRepo>(),
            scope.get<IxdaDorItemRepo>(),
            scope.get<DevLogger>(),
        )
}
