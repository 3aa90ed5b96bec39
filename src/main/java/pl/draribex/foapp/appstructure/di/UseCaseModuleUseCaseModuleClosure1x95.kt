/*
 * Supplies Koin with IsAgeRatingOverlayOnPlayerEnabledUseCase, built on GetApiInfoUseCase rather
 * than a repository, which is the same dependency IsUpsellAvailableUseCase takes in
 * UseCaseModuleUseCaseModuleClosure1x92.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase

internal object UseCaseModuleUseCaseModuleClosure1x95 : Function2<Scope, ParametersHolder, IsAgeRatingOverlayOnPlayerEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsAgeRatingOverlayOnPlayerEnabledUseCase {
        // The holder parameter is never read, so the result depends only on what the scope
        // resolves.
        return IsAgeRatingOverlayOnPlayerEnabledUseCase(
                scope.get(GetApiInfoUseCase::class, null, null)
        )
    }
}
