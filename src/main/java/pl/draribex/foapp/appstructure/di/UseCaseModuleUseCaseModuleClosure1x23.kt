/*
 * Wires an AddOfflineLegacyPlayerEventUseCase to the AnalyticsRepo and DevLogger resolved from
 * whatever scope invokes it, keeping no state of its own between calls.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddOfflineLegacyPlayerEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddOfflineLegacyPlayerEventUseCase]. Wymagany [AnalyticsRepo] + [DevLogger].
 */
internal object UseCaseModuleUseCaseModuleClosure1x23 : (Scope, ParametersHolder) -> AddOfflineLegacyPlayerEventUseCase {
    /**
     * Arguments are evaluated in order, so AnalyticsRepo is resolved before DevLogger. The
     * parameters holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddOfflineLegacyPlayerEventUseCase =
        AddOfflineLegacyPlayerEventUseCase(
            scope.get<AnalyticsRepo>(),
            scope.get<DevLogger>(),
        )
}
