/*
 * Supplies a SectionHeroFragmentViewModel through Koin for a given ViewModelStoreOwner, exposed as
 * plain ViewModel, with the concrete class fixed here.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SectionHeroFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {

    /**
     * Because getViewModel stores the instance in the owner's ViewModelStore, repeated calls on
     * the same owner return that stored instance.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, SectionHeroFragmentViewModel::class, parameters)
}
