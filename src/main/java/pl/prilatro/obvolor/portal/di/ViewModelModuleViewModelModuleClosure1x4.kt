/*
 * Builds an EpgFragmentViewModel from the scope's EpgManager and the first value in the parameters
 * holder.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.epg.viewmodels.EpgFragmentViewModel
import pl.prilatro.obvolor.portal.managers.EpgManager

internal object ViewModelModuleViewModelModuleClosure1x4 : Function2<Scope, ParametersHolder, EpgFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EpgFragmentViewModel {
        // The caller must pass at least one parameter, and its type must match the constructor's
        // second argument.
        return EpgFragmentViewModel(p1.get(EpgManager::class, null, null), p2.get(0))
    }
}
