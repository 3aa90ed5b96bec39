/*
 * Assembles GetResetPasswordUrlUseCase from two unqualified scope lookups, first GetApiInfoUseCase
 * and then OfflineCache, resolved in constructor argument order.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.login.GetResetPasswordUrlUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.prilatro.obvolor.portal.managers.OfflineCache

internal object UseCaseModuleUseCaseModuleClosure1x126 : Function2<Scope, ParametersHolder, GetResetPasswordUrlUseCase> {
    /**
     * If GetApiInfoUseCase cannot be resolved, the call throws before OfflineCache is looked up;
     * the parameter holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetResetPasswordUrlUseCase =
        GetResetPasswordUrlUseCase(
            scope.get<GetApiInfoUseCase>(qualifier = null, parameters = null),
            scope.get<OfflineCache>(qualifier = null, parameters = null),
        )
}
