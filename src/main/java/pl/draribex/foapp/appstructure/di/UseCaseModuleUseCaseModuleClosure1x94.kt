/*
 * Builds SetUpsellUseCase for Koin from the default UpsellRepo; if that repo is registered as a
 * single, this writer and GetUpsellUseCase share one instance.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.upsell.SetUpsellUseCase
import pl.draribex.foapp.domain.repo.UpsellRepo

internal object UseCaseModuleUseCaseModuleClosure1x94 : Function2<Scope, ParametersHolder, SetUpsellUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SetUpsellUseCase =
        SetUpsellUseCase(
            scope.get(UpsellRepo::class, null, null),
        )
}
