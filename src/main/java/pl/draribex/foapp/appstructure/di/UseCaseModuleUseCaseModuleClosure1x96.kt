/*
 * Builds DeleteRatingUseCase from the portal ratings package for Koin, passing the default
 * RatingRepository and ProfileManager resolved from the given scope; per-call parameters are
 * ignored.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.ratings.DeleteRatingUseCase
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepository

internal object UseCaseModuleUseCaseModuleClosure1x96 : Function2<Scope, ParametersHolder, DeleteRatingUseCase> {
    /**
     * RatingRepository must come first and ProfileManager second, matching the constructor's
     * positional parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteRatingUseCase =
        DeleteRatingUseCase(
            scope.get(RatingRepository::class, null, null),
            scope.get(ProfileManager::class, null, null)
        )
}
