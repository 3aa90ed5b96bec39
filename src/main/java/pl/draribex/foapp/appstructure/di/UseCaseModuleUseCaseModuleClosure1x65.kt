/*
 * Builds GetSeasonEpisodesUseCase for Koin from the scope's IxdaDorItemRepo, ignoring injection
 * parameters; the combined seasons-and-episodes use case asks Koin for this type as its second
 * dependency.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x65 : (Scope, ParametersHolder) -> GetSeasonEpisodesUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSeasonEpisodesUseCase {
        return GetSeasonEpisodesUseCase(scope.get<IxdaDorItemRepo>())
    }
}
