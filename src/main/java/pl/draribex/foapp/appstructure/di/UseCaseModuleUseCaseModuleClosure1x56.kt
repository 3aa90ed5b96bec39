/*
 * Binds GetCurrentProfileUidUseCase to LegacyGetCurrentProfileUidUseCaseImpl, constructed with the
 * Android Context resolved from the Koin scope, so requests for that interface receive this legacy
 * implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.profile.LegacyGetCurrentProfileUidUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x56 : (Scope, ParametersHolder) -> GetCurrentProfileUidUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentProfileUidUseCase {
        return LegacyGetCurrentProfileUidUseCaseImpl(scope.get<Context>())
    }
}
