/*
 * Creates GetSerialSeasonsUseCase for Koin from the scope's IxdaDorItemRepo. The combined
 * seasons-and-episodes factory asks Koin for this type, so that factory also needs this binding to
 * build.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x63 : (Scope, ParametersHolder) -> GetSerialSeasonsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSerialSeasonsUseCase {
        return GetSerialSeasonsUseCase(
            scope.get<IxdaDorItemRepo>()
        )
    }
}
