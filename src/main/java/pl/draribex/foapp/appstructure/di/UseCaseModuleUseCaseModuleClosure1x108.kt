/*
 * Koin definition that builds LegacyAddToFavoritesUseCase around the scope's AnalyticsRepo. The
 * RatingEventUseCase definition resolves the same repository type, so both report through
 * whichever AnalyticsRepo Koin provides.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LegacyAddToFavoritesUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UseCaseModuleUseCaseModuleClosure1x108 : Function2<Scope, ParametersHolder, LegacyAddToFavoritesUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LegacyAddToFavoritesUseCase {
        val repo = scope.get<AnalyticsRepo>()
        return LegacyAddToFavoritesUseCase(repo)
    }
}
