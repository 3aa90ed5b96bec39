/*
 * Binds GetPlaybackStartTimeUseCase to LegacyGetPlaybackStartTimeUseCaseImpl, constructed with the
 * Android Context resolved from the Koin scope, so requests for that interface receive this legacy
 * implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.LegacyGetPlaybackStartTimeUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x58 : (Scope, ParametersHolder) -> GetPlaybackStartTimeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPlaybackStartTimeUseCase {
        return LegacyGetPlaybackStartTimeUseCaseImpl(scope.get<Context>())
    }
}
