/*
 * Builds a SectionFavouritesFragmentViewModel from the scope's FavoritesManager and
 * RemindersManager without reading the parameters holder.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.SectionFavouritesFragmentViewModel
import pl.prilatro.obvolor.portal.managers.FavoritesManager
import pl.prilatro.obvolor.portal.managers.RemindersManager

internal object ViewModelModuleViewModelModuleClosure1x6 :
    Function2<Scope, ParametersHolder, SectionFavouritesFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SectionFavouritesFragmentViewModel {
        // Favourites come before reminders here, which is the reverse of the order passed to
        // FavouritesFragmentViewModel.
        return SectionFavouritesFragmentViewModel(p1.get(FavoritesManager::class, null, null), p1.get(RemindersManager::class, null, null))
    }
}
