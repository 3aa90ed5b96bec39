/*
 * Binds GetTenantUseCase to LegacyGetTenantUseCaseImpl, built from the scope's Android Context and
 * a GetDefaultTenantUseCase. Both must be resolvable in the scope, otherwise Koin's get throws
 * before the implementation is created.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetDefaultTenantUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.tenant.LegacyGetTenantUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x57 : (Scope, ParametersHolder) -> GetTenantUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTenantUseCase {
        return LegacyGetTenantUseCaseImpl(
            scope.get<Context>(),
            scope.get<GetDefaultTenantUseCase>(),
        )
    }
}
