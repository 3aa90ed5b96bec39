/*
 * Koin definition function that builds a LegacyGetRatingUseCase from the scope's unqualified
 * LegacyRatingsRepository, ignoring the parameter holder.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.managers.ratings.LegacyGetRatingUseCase

internal object UseCaseModuleUseCaseModuleClosure1x123 : Function2<Scope, ParametersHolder, LegacyGetRatingUseCase> {
    /**
     * Each call constructs a new use case, and the lookup throws when no unqualified repository is
     * defined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LegacyGetRatingUseCase =
        LegacyGetRatingUseCase(
            scope.get<LegacyRatingsRepository>(qualifier = null, parameters = null),
        )
}
