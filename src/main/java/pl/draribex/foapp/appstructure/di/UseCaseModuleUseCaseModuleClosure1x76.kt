/*
 * Creates the DeleteFavoriteUseCase value by resolving an Android Context by type from the Koin
 * scope and passing it to LegacyDeleteFavoriteUseCase.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.fav.LegacyDeleteFavoriteUseCase

internal object UseCaseModuleUseCaseModuleClosure1x76 : Lambda<DeleteFavoriteUseCase>(2), Function2<Scope, ParametersHolder, DeleteFavoriteUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): DeleteFavoriteUseCase {
        // Resolution throws if the scope holds no Context definition, so the use case is not built
        // in that case.
        val context: Context = scope.get()
        return LegacyDeleteFavoriteUseCase(context)
    }
}
