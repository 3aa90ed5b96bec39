/*
 * Creates an IsUpsellAvailableUseCase for Koin. Unlike the repo-backed upsell factories, its
 * single dependency is another use case, GetApiInfoUseCase, fetched from the scope without a
 * qualifier or parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.upsell.IsUpsellAvailableUseCase

internal object UseCaseModuleUseCaseModuleClosure1x92 : Function2<Scope, ParametersHolder, IsUpsellAvailableUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsUpsellAvailableUseCase =
        IsUpsellAvailableUseCase(
            scope.get(GetApiInfoUseCase::class, null, null),
        )
}
