/*
 * Binds GetAuthTokenSyncUseCase to LegacyGetAuthTokenSyncUseCaseImpl, built from the Android
 * Context resolved in the Koin scope, so requests for that type receive the legacy implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.auth.LegacyGetAuthTokenSyncUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x51 : (Scope, ParametersHolder) -> GetAuthTokenSyncUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAuthTokenSyncUseCase {
        return LegacyGetAuthTokenSyncUseCaseImpl(scope.get<Context>())
    }
}
