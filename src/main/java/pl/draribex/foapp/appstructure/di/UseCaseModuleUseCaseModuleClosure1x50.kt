/*
 * Binds TrackApiInfoUseCase to LegacyTrackApiInfoUseCaseImpl, built from the Android Context taken
 * from the Koin scope, so requests for the interface receive this legacy implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackApiInfoUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.apiinfo.LegacyTrackApiInfoUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x50 : (Scope, ParametersHolder) -> TrackApiInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackApiInfoUseCase {
        return LegacyTrackApiInfoUseCaseImpl(scope.get<Context>())
    }
}
