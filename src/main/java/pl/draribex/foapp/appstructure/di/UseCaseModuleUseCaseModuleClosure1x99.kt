/*
 * Builds ReloadBookmarksUseCase for Koin by gathering four portal collaborators from the calling
 * scope: FavoritesManager, WatchedManager, RemindersManager and LegacyRatingsRepository. Each is
 * taken by class with no qualifier and no parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.managers.bookmarks.LegacyRatingsRepository
import pl.prilatro.obvolor.portal.managers.bookmarks.ReloadBookmarksUseCase
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager

internal object UseCaseModuleUseCaseModuleClosure1x99 : Function2<Scope, ParametersHolder, ReloadBookmarksUseCase> {
    /**
     * Lookups run in argument order, so a missing FavoritesManager definition fails before
     * WatchedManager is looked up; the ParametersHolder is ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ReloadBookmarksUseCase =
        ReloadBookmarksUseCase(
            scope.get(FavoritesManager::class, null, null),
            scope.get(WatchedManager::class, null, null),
            scope.get(RemindersManager::class, null, null),
            scope.get(LegacyRatingsRepository::class, null, null),
        )
}
