/*
 * Koin factory for GetIxdaDorItemByIdAndTypeUseCase: it resolves the IxdaDorItemRepo bound in the
 * scope and passes it to the constructor, ignoring injection parameters, so a missing repo binding
 * makes creation fail.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

internal object UseCaseModuleUseCaseModuleClosure1x62 : (Scope, ParametersHolder) -> GetIxdaDorItemByIdAndTypeUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetIxdaDorItemByIdAndTypeUseCase {
        return GetIxdaDorItemByIdAndTypeUseCase(
            scope.get<IxdaDorItemRepo>()
        )
    }
}
