/*
 * Supplies the favourite-adding use case by resolving an Android Context from the Koin scope and
 * building the legacy implementation with it.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.fav.LegacyAddFavoriteUseCase

/**
 * The declared result type is the AddFavoriteUseCase interface, so callers see only that contract
 * and not LegacyAddFavoriteUseCase.
 */
internal object UseCaseModuleUseCaseModuleClosure1x75 : Lambda<AddFavoriteUseCase>(2), Function2<Scope, ParametersHolder, AddFavoriteUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): AddFavoriteUseCase {
        val context: Context = scope.get()
        return LegacyAddFavoriteUseCase(context)
    }
}
