/*
 * Supplies Koin with a GetBookmarksForContinueWatchingUseCase made through its no-argument
 * constructor, so building it resolves nothing from the scope and cannot fail over a missing
 * definition.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.legacy.usecases.bookmark.GetBookmarksForContinueWatchingUseCase

internal object UseCaseModuleUseCaseModuleClosure1x48 : (Scope, ParametersHolder) -> GetBookmarksForContinueWatchingUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetBookmarksForContinueWatchingUseCase {
        return GetBookmarksForContinueWatchingUseCase()
    }
}
