/*
 * Koin definition function that wires LegacyDeleteRatingUseCase to the scope's unqualified
 * LegacyRatingsRepository; the parameter holder is never read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.managers.ratings.LegacyDeleteRatingUseCase

internal object UseCaseModuleUseCaseModuleClosure1x124 : Function2<Scope, ParametersHolder, LegacyDeleteRatingUseCase> {
    /**
     * Each call builds a fresh use case, and a missing repository definition makes the lookup
     * throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LegacyDeleteRatingUseCase =
        LegacyDeleteRatingUseCase(
            scope.get<LegacyRatingsRepository>(qualifier = null, parameters = null),
        )
}
