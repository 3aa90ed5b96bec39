/*
 * Koin definition that assembles ClearUserBookmarksUseCase from three collaborators resolved from
 * the scope: the favorites manager, the reminders manager and the legacy ratings repository. It
 * never reads the injection parameters a caller passes.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.managers.bookmarks.ClearUserBookmarksUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository

internal object UseCaseModuleUseCaseModuleClosure1x100 : Function2<Scope, ParametersHolder, ClearUserBookmarksUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ClearUserBookmarksUseCase {
        val favoritesManager = scope.get<FavoritesManager>()
        val remindersManager = scope.get<RemindersManager>()
        val legacyRatingsRepository = scope.get<LegacyRatingsRepository>()
        // Arguments are passed by position, so they must keep to the constructor's parameter
        // order.
        return ClearUserBookmarksUseCase(favoritesManager, remindersManager, legacyRatingsRepository)
    }
}
