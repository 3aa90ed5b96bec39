/*
 * Binds GetCurrentProfileUseCase to LegacyGetCurrentProfileUseCaseImpl, constructed with the
 * Android Context resolved from the Koin scope, so anything asking for the interface receives this
 * legacy implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.profile.LegacyGetCurrentProfileUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x54 : (Scope, ParametersHolder) -> GetCurrentProfileUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentProfileUseCase {
        return LegacyGetCurrentProfileUseCaseImpl(scope.get<Context>())
    }
}
