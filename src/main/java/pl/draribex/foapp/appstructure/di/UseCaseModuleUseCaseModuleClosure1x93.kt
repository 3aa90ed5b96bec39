/*
 * Builds GetUpsellUseCase for Koin from the scope's default UpsellRepo, the same repository type
 * that UseCaseModuleUseCaseModuleClosure1x94 gives to SetUpsellUseCase; holder parameters are
 * ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.upsell.GetUpsellUseCase
import pl.draribex.foapp.domain.repo.UpsellRepo

internal object UseCaseModuleUseCaseModuleClosure1x93 : Function2<Scope, ParametersHolder, GetUpsellUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUpsellUseCase =
        GetUpsellUseCase(
            scope.get(UpsellRepo::class, null, null),
        )
}
