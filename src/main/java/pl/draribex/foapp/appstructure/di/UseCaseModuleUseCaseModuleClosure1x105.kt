/*
 * Koin definition that builds IsPhoneValidUseCase around the GetApiInfoUseCase resolved from the
 * calling scope. It never reads the parameter holder, so values passed with get are dropped.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.appstructure.domain.util.IsPhoneValidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

internal object UseCaseModuleUseCaseModuleClosure1x105 : Function2<Scope, ParametersHolder, IsPhoneValidUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IsPhoneValidUseCase {
        val gaiuc = scope.get<GetApiInfoUseCase>()
        return IsPhoneValidUseCase(gaiuc)
    }
}
