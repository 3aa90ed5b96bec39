/*
 * Supplies the MainActivityViewModel held in the host activity's view model store, so the fragment
 * shares one instance with its activity and sibling fragments.
 */
package pl.prilatro.obvolor.portal.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.prilatro.obvolor.portal.activities.viewmodels.MainActivityViewModel

class NavigationFragmentSpecialInlinedSharedViewModelDefaultClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MainActivityViewModel {

    /**
     * The fragment must be attached to an activity when this is called.
     */
    override fun invoke(): MainActivityViewModel =
        fragment.getSharedViewModel(qualifier, MainActivityViewModel::class, parameters)
}
