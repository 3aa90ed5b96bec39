/*
 * Supplies GetEpisodeByIdUseCase to Koin by resolving IxdaDorItemRepo from the given scope and
 * passing it to the constructor; the parameters holder is never read, and resolution fails if no
 * repo is bound.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x66 : (Scope, ParametersHolder) -> GetEpisodeByIdUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetEpisodeByIdUseCase {
        return GetEpisodeByIdUseCase(
            scope.get<IxdaDorItemRepo>()
        )
    }
}
