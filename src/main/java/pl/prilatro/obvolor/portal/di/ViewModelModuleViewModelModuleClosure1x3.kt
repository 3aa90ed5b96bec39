/*
 * Returns a new BaseSectionsFragmentViewModel with no arguments on every call, so it reads neither
 * the scope nor the parameters holder.
 */
package pl.prilatro.obvolor.portal.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragmentViewModel

internal object ViewModelModuleViewModelModuleClosure1x3 :
    Function2<Scope, ParametersHolder, BaseSectionsFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BaseSectionsFragmentViewModel {
        return BaseSectionsFragmentViewModel()
    }
}
