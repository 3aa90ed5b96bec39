/*
 * Builds a GetDefaultTenantUseCase on top of GetApiInfoUseCase, which it resolves from the
 * requesting scope and passes to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetDefaultTenantUseCase

internal object UseCaseModuleUseCaseModuleClosure1x43 : Function2<Scope, ParametersHolder, GetDefaultTenantUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDefaultTenantUseCase {
        // Koin throws here unless GetApiInfoUseCase and its own dependencies can be resolved.
        val getApiInfoUseCase = scope.get<GetApiInfoUseCase>()
        return GetDefaultTenantUseCase(getApiInfoUseCase)
    }
}
