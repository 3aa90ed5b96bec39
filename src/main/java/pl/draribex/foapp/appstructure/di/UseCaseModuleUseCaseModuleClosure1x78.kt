/*
 * Assembles LegacyRatingEventUseCase from two scope lookups, a TvProductDetailsProvider and a
 * RatingEventUseCase, and passes both to its constructor in that order.
 */
package pl.draribex.foapp.appstructure.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.RatingEventUseCase
import pl.prilatro.obvolor.portal.legacy.usecases.rating.LegacyRatingEventUseCase
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider

/**
 * Unlike the favourite builders, the result type here is the concrete legacy class rather than an
 * interface.
 */
internal object UseCaseModuleUseCaseModuleClosure1x78 : Lambda<LegacyRatingEventUseCase>(2), Function2<Scope, ParametersHolder, LegacyRatingEventUseCase> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): LegacyRatingEventUseCase {
        val provider: TvProductDetailsProvider = scope.get()
        // This lookup runs only after the provider lookup succeeds, so a missing provider fails
        // first.
        val reuc: RatingEventUseCase = scope.get()
        return LegacyRatingEventUseCase(provider, reuc)
    }
}
