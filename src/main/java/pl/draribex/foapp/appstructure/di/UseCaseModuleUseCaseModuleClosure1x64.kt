/*
 * Composes GetSeasonsAndCurrentSeasonEpisodesUseCase from two use cases resolved from the Koin
 * scope, the serial-seasons one and the season-episodes one. The factories for those two types
 * build them from IxdaDorItemRepo.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase

internal object UseCaseModuleUseCaseModuleClosure1x64 : (Scope, ParametersHolder) -> GetSeasonsAndCurrentSeasonEpisodesUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSeasonsAndCurrentSeasonEpisodesUseCase {
        // Each get may run that type's own definition, which needs IxdaDorItemRepo, so a missing
        // repo binding makes this call fail too.
        return GetSeasonsAndCurrentSeasonEpisodesUseCase(
            scope.get<GetSerialSeasonsUseCase>(),
            scope.get<GetSeasonEpisodesUseCase>()
        )
    }
}
