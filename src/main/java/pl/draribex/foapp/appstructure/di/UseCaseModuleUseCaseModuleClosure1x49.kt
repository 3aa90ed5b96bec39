/*
 * Binds the GetApiInfoUseCase type to LegacyGetApiInfoUseCaseImpl, built from the Android Context
 * resolved in the scope, so the GetApiInfoUseCase that Koin hands out is this legacy
 * implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.apiinfo.LegacyGetApiInfoUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x49 : (Scope, ParametersHolder) -> GetApiInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetApiInfoUseCase {
        return LegacyGetApiInfoUseCaseImpl(scope.get<Context>())
    }
}
