/*
 * Binds ForceHttpSessionPingUseCase to LegacyForceHttpKeeperUseCase, built from the scope's
 * Android Context. The returned class carries a different name from the interface it is registered
 * under.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.prilatro.obvolor.portal.legacy.LegacyForceHttpKeeperUseCase

internal object UseCaseModuleUseCaseModuleClosure1x55 : (Scope, ParametersHolder) -> ForceHttpSessionPingUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForceHttpSessionPingUseCase {
        return LegacyForceHttpKeeperUseCase(scope.get<Context>())
    }
}
