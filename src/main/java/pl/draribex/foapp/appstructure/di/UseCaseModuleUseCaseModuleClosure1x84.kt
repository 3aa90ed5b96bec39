/*
 * Produces AddToFavouritesEventUseCase by resolving AnalyticsRepo from the Koin scope and passing
 * it to the constructor.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.AddToFavouritesEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x84 : Lambda<AddToFavouritesEventUseCase>(2), Function2<Scope, ParametersHolder, AddToFavouritesEventUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): AddToFavouritesEventUseCase {
        // A resolution failure here propagates to whichever caller asked the scope for this use
        // case.
        val repo: AnalyticsRepo = scope.get()
        return AddToFavouritesEventUseCase(repo)
    }
}
