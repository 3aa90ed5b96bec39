/*
 * Builds LegacySendRatingUseCase for a Koin scope and passes it the unqualified
 * LegacyRatingsRepository, the same repository type the get and delete rating functions resolve.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.managers.ratings.LegacySendRatingUseCase

internal object UseCaseModuleUseCaseModuleClosure1x125 : Function2<Scope, ParametersHolder, LegacySendRatingUseCase> {
    /**
     * Construction happens on every call, and the holder's arguments play no part.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LegacySendRatingUseCase =
        LegacySendRatingUseCase(
            scope.get<LegacyRatingsRepository>(qualifier = null, parameters = null),
        )
}
