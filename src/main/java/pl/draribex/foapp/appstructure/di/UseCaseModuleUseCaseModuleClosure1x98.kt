/*
 * Builds GetRatingUseCase for Koin from the scope's default RatingRepository and ProfileManager,
 * in that positional order; nothing from the ParametersHolder reaches the constructor.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.ratings.GetRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepository

internal object UseCaseModuleUseCaseModuleClosure1x98 : Function2<Scope, ParametersHolder, GetRatingUseCase> {
    /**
     * If either dependency has no definition in the scope, the get call fails and no use case is
     * built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetRatingUseCase =
        GetRatingUseCase(
            scope.get(RatingRepository::class, null, null),
            scope.get(ProfileManager::class, null, null)
        )
}
