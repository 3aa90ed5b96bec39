/*
 * Binds GetBookmarkPlayTimeByIdUseCase to LegacyGetBookmarkPlayTimeByIdUseCaseImpl, constructed
 * with the Android Context resolved from the Koin scope, so requests for that interface receive
 * this legacy implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.LegacyGetBookmarkPlayTimeByIdUseCaseImpl

internal object UseCaseModuleUseCaseModuleClosure1x59 : (Scope, ParametersHolder) -> GetBookmarkPlayTimeByIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookmarkPlayTimeByIdUseCase {
        return LegacyGetBookmarkPlayTimeByIdUseCaseImpl(scope.get<Context>())
    }
}
