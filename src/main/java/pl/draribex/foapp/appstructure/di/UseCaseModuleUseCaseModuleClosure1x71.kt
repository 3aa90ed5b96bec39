/*
 * Koin factory for GetCategoryByIdUseCase: it resolves CategoryRepo from the scope and passes it
 * in, ignoring injection parameters, and fails through Koin if no CategoryRepo is bound.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.categories.GetCategoryByIdUseCase
import pl.draribex.foapp.domain.repo.CategoryRepo

internal object UseCaseModuleUseCaseModuleClosure1x71 : (Scope, ParametersHolder) -> GetCategoryByIdUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetCategoryByIdUseCase {
        return GetCategoryByIdUseCase(scope.get<CategoryRepo>())
    }
}
