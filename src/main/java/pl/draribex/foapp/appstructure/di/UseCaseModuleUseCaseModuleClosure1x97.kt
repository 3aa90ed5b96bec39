/*
 * Builds SendRatingUseCase for Koin with the same two dependencies as DeleteRatingUseCase and
 * GetRatingUseCase: the default RatingRepository and ProfileManager from the calling scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.ratings.RatingRepository
import pl.prilatro.obvolor.portal.managers.ratings.SendRatingUseCase

internal object UseCaseModuleUseCaseModuleClosure1x97 : Function2<Scope, ParametersHolder, SendRatingUseCase> {
    /**
     * The ParametersHolder is unused, and each call builds a fresh use case.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SendRatingUseCase =
        SendRatingUseCase(
            scope.get(RatingRepository::class, null, null),
            scope.get(ProfileManager::class, null, null)
        )
}
