/*
 * Resolves an Android Context from the Koin scope and uses it to build
 * LegacyTrackIsInFavoriteUseCase, which is returned under the TrackIsInFavoriteUseCase interface
 * type.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.fav.LegacyTrackIsInFavoriteUseCase

internal object UseCaseModuleUseCaseModuleClosure1x77 : Lambda<TrackIsInFavoriteUseCase>(2), Function2<Scope, ParametersHolder, TrackIsInFavoriteUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): TrackIsInFavoriteUseCase {
        val context: Context = scope.get()
        // Any exception from the legacy constructor propagates out of invoke unchanged, since
        // nothing here catches it.
        return LegacyTrackIsInFavoriteUseCase(context)
    }
}
