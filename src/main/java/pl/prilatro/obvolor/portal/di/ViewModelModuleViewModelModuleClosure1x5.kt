/*
 * Builds a FavouritesFragmentViewModel from a RemindersManager, a FavoritesManager and an
 * AnalyticsViewEventLogger. Each is resolved from the Koin scope with no qualifier, and the call's
 * own parameters are ignored.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger
import pl.prilatro.obvolor.portal.fragments.FavouritesFragmentViewModel
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager

internal object ViewModelModuleViewModelModuleClosure1x5 : Function2<Scope, ParametersHolder, FavouritesFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavouritesFragmentViewModel {
        // The arguments follow the constructor's order: reminders first, then favourites, then the
        // logger.
        return FavouritesFragmentViewModel(p1.get(RemindersManager::class, null, null), p1.get(FavoritesManager::class, null, null), p1.get(
            AnalyticsViewEventLogger::class, null, null))
    }
}
