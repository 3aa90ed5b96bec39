/*
 * Builds an AddPlayerEventUseCase for Koin as a stateless function object, pulling its two
 * dependencies from the scope it is given by type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.epg.GetProgrammesForOttLiveUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Dostarczam [AddPlayerEventUseCase]. Wstrzykuję [AnalyticsRepo] oraz [GetProgrammesForOttLiveUseCase].
 */
internal object UseCaseModuleUseCaseModuleClosure1x21 : (Scope, ParametersHolder) -> AddPlayerEventUseCase {
    /**
     * Resolves AnalyticsRepo first, then GetProgrammesForOttLiveUseCase. The parameters holder is
     * never read, so values passed at resolution time are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddPlayerEventUseCase =
        AddPlayerEventUseCase(
            scope.get<AnalyticsRepo>(),
            scope.get<GetProgrammesForOttLiveUseCase>(),
        )
}
